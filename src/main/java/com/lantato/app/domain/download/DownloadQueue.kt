/*
 * Keeps the in-memory work queues of the download pipeline: list creation, hash retrieval,
 * downloads, conversions, PDF renders and uploads, each a CopyOnWriteArrayList of QueueEntity
 * wrappers that carry a priority and a state. Producers enqueue through the synchronized add
 * methods, and most of them first reserve the file id in a shared set, so an id that is still
 * reserved cannot be added again to any of those queues. Each launch method picks PENDING entries
 * per priority, up to a per-queue concurrency limit, and starts a coroutine for each one; isIdle,
 * the report and the log read the same lists.
 */
package com.lantato.app.domain.download

import android.util.Log
import com.lantato.core.ext.android.identityHashCodeHexString
import com.lantato.core.ext.android.javaClassSimpleName
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.FileId
import com.lantato.data.SimpleFileId
import com.lantato.data.db.LocalFile
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.entity.composition.FileBlockModel
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.data.entity.composition.SetListState
import com.lantato.data.publisher.DownloadProgressPublisher
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KProperty0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun <T, Q : QueueEntity<T>> List<Q>.areAllDone() = all { it.state == StateInQueue.DONE }

@Singleton
class DownloadQueue @Inject constructor(private val downloadProgressPublisher: DownloadProgressPublisher) {

    /**
     * Ids reserved by the hash, download, convert, PDF-render and upload queues; it is a
     * concurrent key set, so add returns false for an id that is already present.
     */
    private val queuedIds: MutableSet<FileId> = Collections.newSetFromMap(ConcurrentHashMap())

    /**
     * Stores a SimpleFileId built from the id, not the id itself; returns false when an equal key
     * is already reserved, and the add methods then skip the entry.
     */
    private fun reserveId(fileId: FileId): Boolean {
        val key = SimpleFileId(fileId)
        return queuedIds.add(key)
    }

    /**
     * Builds the same wrapper as reserveId so the removal matches; it is not synchronized and
     * relies on the concurrent set, and removing an id that was never reserved does nothing.
     */
    fun release(fileId: FileId) {
        val key = SimpleFileId(fileId)
        queuedIds.remove(key)
    }

    /**
     * Ids passed to addToCancelQueue, stored unwrapped; while this set is non-empty, isIdle
     * returns false, and only clearCancelled empties it.
     */
    val cancelledIds: MutableSet<FileId> = ConcurrentHashMap.newKeySet<FileId>()
    /**
     * Public lists that callers can read directly; CopyOnWriteArrayList iterators work on a
     * snapshot, so the unsynchronized launch and removal methods can iterate while adds happen.
     */
    val hashRetrieves: MutableList<FileDetailsModelQueueEntity> = CopyOnWriteArrayList()
    val fileDownloads: MutableList<LocalFileQueueEntity> = CopyOnWriteArrayList()
    val converts: MutableList<LocalFileQueueEntity> = CopyOnWriteArrayList()
    val newLists: MutableList<FileBlockModelQueueEntity> = CopyOnWriteArrayList()
    val pdfRenders: MutableList<LocalFileQueueEntity> = CopyOnWriteArrayList()
    val fileUploads: MutableList<LocalFileQueueEntity> = CopyOnWriteArrayList()

    /**
     * Does not reserve an id, so the same block can be queued more than once; each call also
     * publishes the block's set list state as DOWNLOADING.
     */
    @Synchronized
    fun addToCreateListQueue(fileBlockModel: FileBlockModel, downloadPriority: DownloadPriority) {
        if (isLoggable(Log.VERBOSE, TAG)) logMultiline(
            Log.VERBOSE, TAG,
            "addToCreateListQueue FileBlockModel ${fileBlockModel.blockHash}; downloadPriority: $downloadPriority"
        )
        newLists.add(FileBlockModelQueueEntity(fileBlockModel, downloadPriority))
        downloadProgressPublisher.publishSetListState(fileBlockModel.blockHash, SetListState.DOWNLOADING)
    }

    @Synchronized
    fun addToHashRetrievesQueue(fileDetailsModel: FileDetailsModel, downloadPriority: DownloadPriority) {
        if (isLoggable(Log.VERBOSE, TAG)) logMultiline(
            Log.VERBOSE, TAG,
            "addToHashRetrievesQueue FileDetailsModel ${fileDetailsModel.fileUrl}; downloadPriority: $downloadPriority"
        )
        // A duplicate id is dropped silently; unlike the file queues, this method returns nothing.
        if (reserveId(fileDetailsModel)) hashRetrieves.add(FileDetailsModelQueueEntity(fileDetailsModel, downloadPriority))
    }

    @Synchronized
    fun addToDownloadFileQueue(localFile: LocalFile, downloadPriority: DownloadPriority): Boolean {
        // Returns whether the entry was added, so the caller learns when the id is already
        // reserved by any queue.
        val added = if (reserveId(localFile)) {
            fileDownloads.add(LocalFileQueueEntity(localFile, downloadPriority))
            true
        } else false
        if (isLoggable(Log.VERBOSE, TAG)) logMultiline(
            Log.VERBOSE, TAG,
            "addToDownloadFileQueue LocalFile ${localFile.fileUrl} ${localFile.getWorkTitleOrTitle()}; downloadPriority: $downloadPriority; added: $added"
        )
        return added
    }

    @Synchronized
    fun addToUploadQueue(localFile: LocalFile, downloadPriority: DownloadPriority): Boolean {
        val added = if (reserveId(localFile)) {
            fileUploads.add(LocalFileQueueEntity(localFile, downloadPriority))
            true
        } else false
        if (isLoggable(Log.VERBOSE, TAG)) logMultiline(
            Log.VERBOSE, TAG,
            "addToUploadQueue LocalFile ${localFile.fileUrl} ${localFile.getWorkTitleOrTitle()}; downloadPriority: $downloadPriority; added: $added"
        )
        return added
    }

    @Synchronized
    fun addToConvertQueue(localFile: LocalFile, downloadPriority: DownloadPriority) {
        if (isLoggable(Log.VERBOSE, TAG)) logMultiline(
            Log.VERBOSE, TAG,
            "addToConvertQueue LocalFile ${localFile.fileUrl}; downloadPriority: $downloadPriority"
        )
        if (reserveId(localFile)) converts.add(LocalFileQueueEntity(localFile, downloadPriority))
    }

    @Synchronized
    fun addToPdfRenderQueue(localFile: LocalFile, downloadPriority: DownloadPriority) {
        if (isLoggable(Log.VERBOSE, TAG)) logMultiline(
            Log.VERBOSE, TAG,
            "addToPdfRenderQueue LocalFile ${localFile.fileUrl}; downloadPriority: $downloadPriority"
        )
        if (reserveId(localFile)) pdfRenders.add(LocalFileQueueEntity(localFile, downloadPriority))
    }

    @Synchronized
    fun addToCancelQueue(fileId: FileId) {
        if (isLoggable(Log.VERBOSE, TAG)) logMultiline(Log.VERBOSE, TAG, "addToCancelQueue fileId ${fileId.fileUrl}")
        cancelledIds.add(fileId)
    }

    /**
     * The four LocalFile launchers go through takePrioritizedFiles, so within a priority the entry
     * with the oldest createdAt starts first; the list and hash launchers keep insertion order.
     */
    fun launchPdfRenders(scope: CoroutineScope, action: suspend (LocalFile, DownloadPriority) -> Unit) {
        launchEach(takePrioritizedFiles(pdfRenders, PDF_RENDER_LIMIT), scope, action)
    }

    fun launchConverts(scope: CoroutineScope, action: suspend (LocalFile, DownloadPriority) -> Unit) {
        launchEach(takePrioritizedFiles(converts, CONVERT_LIMIT), scope, action)
    }

    fun launchFileDownloads(scope: CoroutineScope, action: suspend (LocalFile, DownloadPriority) -> Unit) {
        launchEach(takePrioritizedFiles(fileDownloads, DOWNLOAD_LIMIT), scope, action)
    }

    fun launchFileUploads(scope: CoroutineScope, action: suspend (LocalFile, DownloadPriority) -> Unit) {
        launchEach(takePrioritizedFiles(fileUploads, UPLOAD_LIMIT), scope, action)
    }

    fun launchNewLists(scope: CoroutineScope, action: suspend (FileBlockModel, DownloadPriority) -> Unit) {
        launchEach(takePrioritized(newLists, LIST_LIMIT), scope, action)
    }

    fun launchHashRetrieves(scope: CoroutineScope, action: suspend (FileDetailsModel, DownloadPriority) -> Unit) {
        launchEach(takePrioritized(hashRetrieves, HASH_LIMIT), scope, action)
    }

    /**
     * Returns, for HIGH and then LOW, the PENDING entries of that priority sorted by model
     * createdAt, with at most as many per priority as countAvailableSlots allows. For example,
     * with limit 2, one HIGH entry PROCESSING and three HIGH PENDING, only the oldest pending HIGH
     * entry is taken, and then LOW entries are counted against their own limit.
     */
    private fun takePrioritizedFiles(
        list: List<LocalFileQueueEntity>, limit: Int,
    ): List<LocalFileQueueEntity> = collectByPriority { priority ->
        val available = countAvailableSlots(list, limit, priority)
        list.asSequence().filter { it.state == StateInQueue.PENDING && it.priority == priority }
            .sortedBy { it.model.createdAt }
            .take(available)
            .toList()
    }

    /**
     * Same selection as takePrioritizedFiles but without sorting, so entries start in the order
     * they were added.
     */
    private fun <T, Q : QueueEntity<T>> takePrioritized(list: List<Q>, limit: Int): List<Q> =
        collectByPriority { priority ->
            val available = countAvailableSlots(list, limit, priority)
            list.asSequence().filter { it.state == StateInQueue.PENDING && it.priority == priority }
                .take(available)
                .toList()
        }

    /**
     * Calls function once per priority in DownloadPriority.all order and concatenates the results,
     * so HIGH entries come before LOW ones in the launched list.
     */
    private fun <T, Q : QueueEntity<T>> collectByPriority(function: (DownloadPriority) -> List<Q>): List<Q> =
        buildList {
            DownloadPriority.all.forEach { priority ->
                addAll(function(priority))
            }
        }

    /**
     * True only when there are no cancelled ids and every entry of every list is DONE; an empty
     * list counts as done, so fully cleared queues are idle.
     */
    @Synchronized
    fun isIdle(): Boolean {
        if (isLoggable(Log.INFO, TAG)) logMultiline(Log.INFO, TAG,
            "cancelledFiles ${cancelledIds.formatCount()} newLists ${newLists.formatCount()} hashRetrieves ${hashRetrieves.formatCount()} fileDownloads ${fileDownloads.formatCount()} converts ${converts.formatCount()} fileUploads ${fileUploads.formatCount()} pdfRenders ${pdfRenders.formatCount()} "
        )
        return cancelledIds.isEmpty() && newLists.areAllDone() &&
                hashRetrieves.areAllDone() && fileDownloads.areAllDone() && converts.areAllDone() &&
                fileUploads.areAllDone() && pdfRenders.areAllDone()
    }

    @Synchronized
    fun clearQueues() {
        // Clearing the reservations lets every id be queued again, except ids whose entries are
        // still pending or processing in converts or fileUploads.
        queuedIds.clear()
        (converts + fileUploads).filter { it.state != StateInQueue.DONE }.forEach { reserveId(it.model) }
        // The four lists below are emptied whatever the state of their entries, while converts and
        // fileUploads keep all of theirs.
        fileDownloads.clear()
        hashRetrieves.clear()
        newLists.clear()
        pdfRenders.clear()
    }

    @Synchronized
    fun clearCancelled() {
        cancelledIds.clear()
    }

    /**
     * Not synchronized; converts and fileUploads are left untouched, and no reservations are
     * released here.
     */
    fun removeDoneFromQueues() {
        hashRetrieves.removeDoneEntries()
        fileDownloads.removeDoneEntries()
        newLists.removeDoneEntries()
        pdfRenders.removeDoneEntries()
    }

    /**
     * The default predicate keeps every entry; each list feeds its own report section in the order
     * its entries appear.
     */
    @Synchronized
    fun buildReport(predicate: (QueueEntity<*>) -> Boolean = { true }): DownloadReport {
        val report = DownloadReport()
        fileDownloads.filter(predicate).forEach {
            report.downloads += DownloadReport.Item(
                it.model.getWorkTitleOrTitle(),
                it.model.progress,
                it.state
            )
        }
        fileUploads.filter(predicate).forEach {
            report.uploads += DownloadReport.Item(
                it.model.getWorkTitleOrTitle(),
                it.model.progress,
                it.state
            )
        }
        converts.filter(predicate).forEach {
            report.converts += DownloadReport.Item(
                it.model.getWorkTitleOrTitle(),
                it.model.progress,
                it.state
            )
        }
        pdfRenders.filter(predicate).forEach {
            report.pdfRenders += DownloadReport.Item(
                it.model.getWorkTitleOrTitle(),
                it.model.progress,
                it.state
            )
        }
        hashRetrieves.filter(predicate).forEach {
            // Hash and list entries are reported with progress 0 and are titled from their model.
            report.retrieveHash += DownloadReport.Item(it.model.getTitle(), 0, it.state)
        }
        newLists.filter(predicate).forEach {
            report.createList += DownloadReport.Item(it.model.workTitle, 0, it.state)
        }
        return report
    }

    /**
     * Launches [action] for every entity in [queue] within [scope] and keeps the resulting job on the entity.
     */
    private fun <T, Q : QueueEntity<T>> launchEach(
        queue: List<Q>,
        scope: CoroutineScope,
        action: suspend (T, DownloadPriority) -> Unit,
    ) {
        // Replaces whatever job the entity held before; the coroutine runs action with the
        // entity's model and priority, and nothing here waits for it.
        queue.forEach { entity ->
            entity.job = scope.launch {
                action(entity.model, entity.priority)
            }
        }
    }

    /**
     * Builds the dump only when INFO is loggable for TAG, listing the non-DONE entries of each
     * queue between the two arrow lines.
     */
    @Synchronized
    fun logQueues() {
        if (isLoggable(Log.INFO, TAG)) with(StringBuilder()) {
            appendLine(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")

            appendQueue(::newLists)
            appendQueue(::hashRetrieves)
            appendQueue(::fileDownloads)
            appendQueue(::converts)
            appendQueue(::fileUploads)
            appendQueue(::pdfRenders)

            appendLine("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<")
            logMultiline(Log.INFO, TAG, toString())
        }

    }

    /**
     * Prints a header with the property name and one line per non-DONE entry: the state, the model
     * class and identity hash, and then fields chosen by model type. A model that is none of the
     * three handled types, including null, reaches error and throws IllegalStateException, which
     * aborts the whole log call.
     */
    private inline fun <reified T : Any> StringBuilder.appendQueue(
        queueProperty: KProperty0<List<QueueEntity<T>>>,
    ) {
        val notDone = queueProperty.get().filter { it.state != StateInQueue.DONE }
        if (notDone.isNotEmpty()) {
            appendLine("--- ${queueProperty.name} ----------")
            appendLine(notDone.joinToString("\n") { el ->
                val modelDescription = when (val model = el.model) {
                    is FileBlockModel -> "${model.setListState.name} --- ${model.workTitle} --- ${model.blockHash}"

                    is FileDetailsModel -> "${model.localState.name} --- #${model.fileUrl} --- ${model.serverId}"

                    is LocalFile -> "${model.localState.name} --- #${model.fileUrl} --- \"${model.getWorkTitleOrTitle()}\" -- ${model.effectiveFileHash} (${model.serverId})"

                    else -> error("Unknown queue item type")
                }
                "${el.state.name} | ${el.model?.javaClassSimpleName() ?: T::class.java.simpleName}@${el.model.identityHashCodeHexString()} | $modelDescription"
            })
        }
    }

    /**
     * Pads the size to at least three characters so the counts line up: 7 becomes "  7", and 1234
     * stays "1234".
     */
    private fun Collection<*>.formatCount(): String = size.toString().padStart(3)

    /**
     * Removes every entry whose state is DONE; entries that become DONE between the filter and
     * removeAll are left for the next call.
     */
    private fun <T, Q : QueueEntity<T>> MutableCollection<Q>.removeDoneEntries() {
        removeAll(filter { it.state == StateInQueue.DONE })
    }

    private fun <T, Q : QueueEntity<T>> Collection<Q>.areAllDone(): Boolean =
        this.all { it.state == StateInQueue.DONE }

    /**
     * Counts PROCESSING entries of the given priority only, so each priority has its own limit.
     * For example, limit 2 with one HIGH entry PROCESSING leaves 1 HIGH slot and 2 LOW slots;
     * three PROCESSING entries give 0 rather than -1, which Sequence.take would reject.
     */
    private fun <T> countAvailableSlots(list: List<QueueEntity<T>>, limit: Int, priority: DownloadPriority):Int {
        val runningCount = list.count { it.state == StateInQueue.PROCESSING && it.priority == priority }
        return (limit - runningCount).coerceAtLeast(0)
    }

    /**
     * Limits apply per queue and per priority, so DOWNLOAD_LIMIT 2 allows two HIGH and two LOW
     * downloads to be PROCESSING at once.
     */
    companion object {
        private const val TAG = "DownloadQueue"
        private const val DOWNLOAD_LIMIT = 2
        private const val PDF_RENDER_LIMIT = 1
        private const val CONVERT_LIMIT = 2
        private const val UPLOAD_LIMIT = 2
        private const val LIST_LIMIT = 1
        private const val HASH_LIMIT = 2
    }
}
