/*
 * Runs each step of a per-file pipeline over the shared DownloadQueue: fetching file details and
 * hashes, building set lists from file blocks, downloading, converting, rendering PDF previews and
 * uploading. Each step marks its matching queue entries PROCESSING, does the work through a
 * repository or interactor, and records a LocalFileState. In its finally block, each step marks
 * the entry DONE, retrying only while a ConcurrentModificationException interrupts the marking.
 * Cancellation walks the queue lists, stops their jobs and writes ABSENT or FAILED states,
 * restarting from scratch if the lists change mid-walk. processQueuedFiles applies the ids
 * gathered in queue.cancelledIds. finishDownloads and forceStopAll empty the queues, reload the
 * download queue and clear progress.
 */
package com.lantato.app.domain.download

import android.util.Log

import com.lantato.app.R
import com.lantato.app.domain.ConvertInteractor
import com.lantato.app.domain.DatabaseValidationInteractor
import com.lantato.app.domain.ResourceInteractor
import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.core.ext.common.cancelIfActive
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logException
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.logWithTag
import com.lantato.core.logging.printException
import com.lantato.data.FileId
import com.lantato.data.ItemType
import com.lantato.data.SimpleFileId
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.entity.composition.FileBlockModel
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.data.entity.composition.SetListState
import com.lantato.data.publisher.DownloadProgressPublisher
import com.lantato.data.publisher.InAppNotificationPublisher
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.PagesPreviewsRepository
import com.lantato.data.repository.SetListRepository

import dagger.hilt.android.scopes.ServiceScoped

import java.util.ConcurrentModificationException

import javax.inject.Inject

import kotlinx.coroutines.cancelAndJoin

/**
 * Hilt's ServiceScoped gives one instance per service component, so every step called on it works
 * on the same injected queue.
 */
@ServiceScoped
class DownloadPipelineInteractor @Inject constructor(
    private val downloadFiles: DownloadFilesInteractor,
    private val uploadFiles: UploadFilesInteractor,
    private val convertInteractor: ConvertInteractor,
    private val localFiles: LocalFileRepository,
    private val setLists: SetListRepository,
    private val notifications: InAppNotificationPublisher,
    private val queue: DownloadQueue,
    private val progressPublisher: DownloadProgressPublisher,
    private val resources: ResourceInteractor,
    private val previews: PagesPreviewsRepository,
    private val databaseValidation: DatabaseValidationInteractor,
    private val sync: SyncInteractor,
) {
    /**
     * Handles each of the three queue lists in its own way. In a pending block, a matching file is
     * only flagged and set ABSENT, and the block's job keeps running. A hash retrieval is
     * cancelled without waiting and marked FAILED. A download is cancelled and joined, then marked
     * FAILED.
     */
    private suspend fun cancelByFileId(fileId: FileId) {
        try {
            queue.newLists.forEach { entity ->
                val model = entity.model
                model.files.filter { it.matches(fileId) }.forEach {
                    // createSetList only uses files whose isSelected is false, in both of its
                    // passes. Flagging the file here drops it from a set list that is still being
                    // built.
                    it.isSelected = true
                    localFiles.updateDownloadState(it, LocalFileState.ABSENT)

                    if (isLoggable(Log.INFO, "DownloadPipelineInteractor")) {
                        logMultiline(
                            Log.INFO,
                            "DownloadPipelineInteractor",
                            "Cancelling file details from list retrieving hash ${SimpleFileId(fileId)}"
                        )
                    }
                }
            }
            queue.hashRetrieves.forEach { entity ->
                val model = entity.model
                // Matching is by FileId, so every entry for the same file is cancelled, not only
                // the first one.
                if (model.matches(fileId)) {
                    cancelIfActive(entity.job)
                    setDetailsState(model, StateInQueue.DONE)
                    localFiles.updateDownloadState(model, LocalFileState.FAILED)

                    if (isLoggable(Log.INFO, "DownloadPipelineInteractor")) {
                        logMultiline(
                            Log.INFO,
                            "DownloadPipelineInteractor",
                            "Cancelling file details retrieving hash ${SimpleFileId(fileId)}"
                        )
                    }
                }
            }
            queue.fileDownloads.forEach { entity ->
                val model = entity.model
                if (model.matches(fileId)) {
                    // Joined: the stopped download's own clean-up (FAILED, DONE, release) must be
                    // over before the queue can empty and the file be retried, or it hits the retry.
                    entity.job?.cancelAndJoin()
                    setDownloadStateForFile(model, StateInQueue.DONE)
                    localFiles.updateDownloadState(model, LocalFileState.FAILED)

                    if (isLoggable(Log.INFO, "DownloadPipelineInteractor")) {
                        logMultiline(
                            Log.INFO,
                            "DownloadPipelineInteractor",
                            "Cancelling localFile download ${SimpleFileId(fileId)}"
                        )
                    }
                }
            }
        } catch (ede: ConcurrentModificationException) {
            // The restart walks all three lists again from the beginning. Entries handled before
            // the exception are therefore cancelled and updated a second time.
            printException(Log.ERROR, ede)
            // The queue changed while iterating; start over
            cancelByFileId(fileId)
        }
    }

    /**
     * Each setter below filters a live queue list. If another coroutine changes that list during
     * the filter, a ConcurrentModificationException can be thrown, which is why the finally blocks
     * retry them.
     */
    private fun setConvertStateForFile(file: LocalFile, state: StateInQueue) {
        queue.converts.filter { it.model.matches(file) }.forEach { it.state = state }
    }

    private fun setBlockStateById(blockHash: String, state: StateInQueue) {
        queue.newLists.filter { it.model.blockHash == blockHash }.forEach {
            it.state = state
        }
    }

    private fun setDownloadStateForFile(file: LocalFile, state: StateInQueue) {
        queue.fileDownloads.filter {
            it.model.matches(file)
        }.forEach {
            it.state = state
        }
    }

    /**
     * Despite its name, this setter changes the entries in queue.pdfRenders, the list that
     * renderFile works through.
     */
    private fun setHashStateForFile(file: LocalFile, state: StateInQueue) {
        queue.pdfRenders.filter {
            it.model.matches(file)
        }.forEach {
            it.state = state
        }
    }

    private fun setDetailsState(model: FileDetailsModel, state: StateInQueue) {
        queue.hashRetrieves.filter {
            it.model.matches(model)
        }.forEach {
            it.state = state
        }
    }

    /**
     * This setter changes the entries in queue.fileUploads, the list that uploadFile works
     * through.
     */
    private fun setProcessingState(file: LocalFile, state: StateInQueue) {
        queue.fileUploads.filter {
            it.model.matches(file)
        }.forEach {
            it.state = state
        }
    }

    suspend fun processQueuedFiles() {
        // Each id is cancelled fully, with download jobs joined, before the next one. The whole
        // set is cleared only after the last id is handled.
        queue.cancelledIds.forEach { fileId ->
            cancelByFileId(fileId)
            if (isLoggable(Log.INFO, "DownloadPipelineInteractor")) {
                logMultiline(Log.INFO, "DownloadPipelineInteractor", "Cancelled: ${SimpleFileId(fileId)}")
            }
        }
        queue.clearCancelled()
    }

    suspend fun finishDownloads() {
        // The queues are emptied before downloadFiles.loadQueue is called, so the reload starts
        // from empty lists. Progress is cleared last.
        queue.clearQueues()
        downloadFiles.loadQueue()
        progressPublisher.clear()
    }

    suspend fun convertFile(file: LocalFile) {
        try {
            // On success, the converted file is saved with update before it is marked STORED. On
            // any exception it is marked FAILED instead, and the exception is not rethrown.
            setConvertStateForFile(file, StateInQueue.PROCESSING)
            convertInteractor.convertFile(file)
            localFiles.update(file)
            localFiles.updateDownloadState(file, LocalFileState.STORED)

            logWithTag(Log.INFO, "DownloadPipelineInteractor", "File was converted")
        } catch (ex: Exception) {
            localFiles.updateDownloadState(file, LocalFileState.FAILED)
            printException(Log.ERROR, ex)
        } finally {
            // The loop repeats only on ConcurrentModificationException; any other exception leaves
            // the finally block. Marking the entry DONE matters because forceStopAll and
            // cancelAllDownloads skip DONE entries.
            while (true) {
                try {
                    setConvertStateForFile(file, StateInQueue.DONE)
                    break
                } catch (e: ConcurrentModificationException) {
                    logException(Log.ERROR, "DownloadPipelineInteractor", e)
                }
            }
        }
    }

    /**
     * Works in two passes over model.files. The first pass gives each unselected file either an
     * existing local file or a fetched hash. The second builds the set list from the unselected
     * files that have a serverId. Any exception returns an empty list. For example, in a block of
     * three files where one was cancelled and one never got a serverId, the set list holds only
     * the remaining file.
     */
    suspend fun createSetList(model: FileBlockModel): List<LocalFile> {
        setBlockStateById(model.blockHash, StateInQueue.PROCESSING)
        var files: List<LocalFile>

        try {
            model.files.asSequence().filter { !it.isSelected }.forEach { fileDetailsModel ->
                val existingLocalFile = localFiles.findByFileId(fileDetailsModel).firstOrNull { !it.isDeleted }
                // A hash is fetched when there is no usable local file or when the local file has
                // no effectiveFileHash. Otherwise the existing file's serverId and the file itself
                // are copied onto the model.
                if (existingLocalFile?.effectiveFileHash == null) {
                    localFiles.updateDownloadState(fileDetailsModel, LocalFileState.DOWNLOADING)
                    downloadFiles.updateFileHash(fileDetailsModel)
                } else {
                    fileDetailsModel.serverId = existingLocalFile.serverId
                    fileDetailsModel.setLocalFile(existingLocalFile)
                }

                progressPublisher.removeDownload(fileDetailsModel.fileHash2)
            }

            logWithTag(Log.INFO, "DownloadPipelineInteractor", "Ready to create SetList")
            // isSelected is checked again here because cancelByFileId may have flagged a file
            // while the first pass was running.
            val setListFiles = model.files
                .filter { it.serverId != null && !it.isSelected }
                .map {
                    // A local file is created only for models the first pass left without one.
                    // syncItemIfNeeded runs for every file, whether it was reused or newly
                    // created.
                    val localFile = it.getLocalFile() ?: localFiles.createLocalFile(it)
                    sync.syncItemIfNeeded(localFile)
                    localFile
                }
            val setList = setLists.createSetListFromFileBlock(model, setListFiles.toList())
            sync.syncItemIfNeeded(setList)
            progressPublisher.publishSetListState(model.blockHash, SetListState.EXIST)

            // Only SCORE and RECORDING lists produce a notification; any other list type gets no
            // message.
            val whatSuccessfullyCreated = when (setList.listType) {
                ItemType.SCORE -> resources.getString(R.string.setlist_created_successfully)
                ItemType.RECORDING -> resources.getString(R.string.playlist_created_successfully)
                else -> null
            }
            whatSuccessfullyCreated?.let {
                notifications.publishMessage(it)
            }

            // The result comes from the stored set list, not from setListFiles.
            files = setList.resolveLocalFiles()
        } catch (ex: Exception) {
            printException(Log.ERROR, ex)
            files = listOf()
        } finally {
            while (true) {
                try {
                    setBlockStateById(model.blockHash, StateInQueue.DONE)
                    break
                } catch (e: ConcurrentModificationException) {
                    logException(Log.ERROR, "DownloadPipelineInteractor", e)
                }
            }
        }
        return files
    }

    suspend fun downloadFile(file: LocalFile) {
        try {
            // The file is marked DOWNLOADING before the transfer starts. If the transfer throws,
            // it becomes FAILED and the exception is only logged.
            setDownloadStateForFile(file, StateInQueue.PROCESSING)
            localFiles.updateDownloadState(file, LocalFileState.DOWNLOADING)
            downloadFiles.downloadFile(file)
        } catch (ex: Exception) {
            localFiles.updateDownloadState(file, LocalFileState.FAILED)
            printException(Log.ERROR, ex)
        } finally {
            while (true) {
                try {
                    setDownloadStateForFile(file, StateInQueue.DONE)
                    break
                } catch (e: ConcurrentModificationException) {
                    logException(Log.ERROR, "DownloadPipelineInteractor", e)
                }
            }
        }
    }

    /**
     * Pending blocks are cancelled whatever their state, but hash retrievals and downloads only
     * when they are not DONE. Jobs are cancelled without joining and no file states are written.
     * finishDownloads runs even after a failure.
     */
    suspend fun forceStopAll() {
        try {
            logWithTag(Log.INFO, "DownloadPipelineInteractor", "Force Stop all downloads")

            queue.newLists.forEach { cancelIfActive(it.job) }
            queue.hashRetrieves.filter { it.state != StateInQueue.DONE }.forEach { cancelIfActive(it.job) }
            queue.fileDownloads.filter { it.state != StateInQueue.DONE }.forEach { cancelIfActive(it.job) }
        } catch (ex: Exception) {
            printException(Log.ERROR, ex)
            if (ex is ConcurrentModificationException) {
                // The restart cancels from the beginning again; cancelling a job that is already
                // inactive is left to cancelIfActive.
                forceStopAll()
            }
        }

        finishDownloads()
    }

    suspend fun invalidateDatabase() {
        // error() throws IllegalStateException, so a failed invalidation reaches the caller.
        if (!databaseValidation.invalidateExistingFiles()) {
            error("Invalidation failed")
        }
    }

    fun clearQueue() {
        // Entries that are not yet DONE stay queued, which is why every step marks its entry DONE
        // when it finishes.
        queue.removeDoneFromQueues()
    }

    suspend fun renderFile(file: LocalFile) {
        try {
            setHashStateForFile(file, StateInQueue.PROCESSING)
            // Only PDF files get previews. Other files just move from PROCESSING to DONE. A
            // rendering failure is logged and does not change the file's LocalFileState.
            if (file.isPdf) {
                previews.makePreviews(file)
            }
            logWithTag(Log.INFO, "DownloadPipelineInteractor", "File was rendered")
        } catch (ex: Exception) {
            printException(Log.ERROR, ex)
        } finally {
            while (true) {
                try {
                    setHashStateForFile(file, StateInQueue.DONE)
                    break
                } catch (e: ConcurrentModificationException) {
                    logException(Log.ERROR, "DownloadPipelineInteractor", e)
                }
            }
        }
    }

    /**
     * Returns the created local file, or null when any step throws. The file's FAILED state is
     * then written and the entry is still marked DONE in finally. On success DONE is set twice,
     * once in try and once in finally.
     */
    suspend fun resolveLocalFile(model: FileDetailsModel): LocalFile? {
        try {
            setDetailsState(model, StateInQueue.PROCESSING)
            localFiles.updateDownloadState(model, LocalFileState.DOWNLOADING)
            downloadFiles.updateFileHash(model)
            progressPublisher.removeDownload(model.fileHash2)
            val localFile = localFiles.createLocalFile(model)
            sync.syncItemIfNeeded(localFile)
            setDetailsState(model, StateInQueue.DONE)

            logWithTag(Log.INFO, "DownloadPipelineInteractor", "Hash was retrieved")

            return localFile
        } catch (ex: Exception) {
            localFiles.updateDownloadState(model, LocalFileState.FAILED)
            printException(Log.ERROR, ex)
        } finally {
            while (true) {
                try {
                    setDetailsState(model, StateInQueue.DONE)
                    break
                } catch (e: ConcurrentModificationException) {
                    logException(Log.ERROR, "DownloadPipelineInteractor", e)
                }
            }
        }
        return null
    }

    /**
     * Unlike cancelByFileId, every pending block's job is cancelled and all of its files are
     * flagged and set ABSENT. Unfinished hash retrievals are set ABSENT rather than FAILED, and
     * unfinished downloads are joined and set FAILED.
     */
    suspend fun cancelAllDownloads() {
        try {
            logWithTag(Log.INFO, "DownloadPipelineInteractor", "Cancelling all downloads")

            queue.newLists.forEach {
                cancelIfActive(it.job)
                it.model.files.forEach { file -> file.isSelected = true }
                localFiles.updateDownloadStates(it.model.files, LocalFileState.ABSENT)
            }
            // map collects the models whose jobs were stopped, so that apply can write their state
            // in one batch call.
            queue.hashRetrieves.filter { it.state != StateInQueue.DONE }.map {
                cancelIfActive(it.job)
                setDetailsState(it.model, StateInQueue.DONE)
                it.model
            }.apply {
                localFiles.updateDownloadStates(this, LocalFileState.ABSENT)
            }
            queue.fileDownloads.filter { it.state != StateInQueue.DONE }.map {
                // Joined for the reason given in cancelByFileId.
                it.job?.cancelAndJoin()
                setDownloadStateForFile(it.model, StateInQueue.DONE)
                it.model
            }.apply {
                localFiles.updateDownloadStates(this, LocalFileState.FAILED)
            }
        } catch (ex: Exception) {
            printException(Log.ERROR, ex)
            if (ex is ConcurrentModificationException) {
                // The restart repeats the whole cancellation, including blocks that were already
                // flagged before the exception.
                cancelAllDownloads()
            }
        }
    }

    suspend fun uploadFile(file: LocalFile) {
        try {
            // The entry becomes DONE from the callback given to uploadFiles.uploadFile, and again
            // in finally. A failed upload is only logged and leaves the file's LocalFileState as
            // it was.
            setProcessingState(file, StateInQueue.PROCESSING)

            if (isLoggable(Log.INFO, "DownloadPipelineInteractor")) {
                logMultiline(
                    Log.INFO,
                    "DownloadPipelineInteractor",
                    "upload start: ${file.itemId} fileHash ${file.serverId} ${file.isSyncWithheld}"
                )
            }

            uploadFiles.uploadFile(file) {
                setProcessingState(file, StateInQueue.DONE)

                if (isLoggable(Log.INFO, "DownloadPipelineInteractor")) {
                    logMultiline(
                        Log.INFO,
                        "DownloadPipelineInteractor",
                        "upload finish: ${file.itemId} fileHash ${file.serverId} ${file.isSyncWithheld}"
                    )
                }
            }

            if (isLoggable(Log.INFO, "DownloadPipelineInteractor")) {
                logMultiline(Log.INFO, "DownloadPipelineInteractor", "upload successful")
            }
        } catch (ex: Exception) {
            logException(Log.ERROR, "DownloadPipelineInteractor", ex)
        } finally {
            while (true) {
                try {
                    setProcessingState(file, StateInQueue.DONE)
                    break
                } catch (e: ConcurrentModificationException) {
                    logException(Log.ERROR, "DownloadPipelineInteractor", e)
                }
            }
        }
    }

    companion object
}
