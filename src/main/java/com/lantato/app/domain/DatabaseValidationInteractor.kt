/*
 * Reconciles downloaded file records with what is on disk and with the subscription status, and
 * queues renders or downloads where needed. invalidateFiles first extends the expiry of flagged
 * files, then sends each record through processByState, which picks a handler by its localState,
 * and finally relinks bookmarks. Handlers read disk state through hasNonEmptyFile and
 * hasMissingPage and write changes back through the repository. invalidateAll runs the same
 * handlers without the expiry pass or timing. The mutex only guards invalidateExistingFiles;
 * direct calls to the other public methods are not serialized.
 */
package com.lantato.app.domain

import android.util.Log
import com.lantato.app.domain.download.DownloadPriority
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.core.ext.android.identityHashCodeHexString
import com.lantato.core.ext.common.withTryLock
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.isMeasuresEnabled
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.logWithTag
import com.lantato.data.SyncMode
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.isSupportedFormat
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.TimeRepository
import com.lantato.data.repository.subscription.SubscriptionRepository
import com.lantato.data.system.AppSchedulers
import com.lantato.kmm.sharegraph.ShareGraph
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatabaseValidationInteractor @Inject constructor(
        private val localFileRepository: LocalFileRepository,
        private val bookmarkInteractor: BookmarkInteractor,
        private val settingsRepository: SettingsRepository,
        private val subscriptionRepository: SubscriptionRepository,
        private val appSchedulers: AppSchedulers,
        private val timeRepository: TimeRepository,
        private val downloadServiceInteractor: DownloadServiceInteractor,
        private val shareGraph: ShareGraph,
) {

    private val mutex = Mutex()

    /**
     * The returned Boolean comes from withTryLock, since invalidateFiles itself returns Unit.
     */
    suspend fun invalidateExistingFiles(): Boolean = mutex.withTryLock {
        val files = localFileRepository.findAcceptedFiles()
        invalidateFiles(files)
    }

    fun invalidateExistingFilesAsync(): Completable {
        // Wraps the suspend call in an Rx Completable that runs on the low-priority scheduler.
        return rxCompletable { invalidateExistingFiles() }.subscribeOn(appSchedulers.lowPriority)
    }

    /**
     * Works on the sync-forbidden files and skips both the temporary-file expiry pass and the
     * timing logs.
     */
    fun invalidateAll() {
        val localFiles = localFileRepository.findSyncForbiddenFiles()
        localFiles.forEach(::processByState)
        bookmarkInteractor.linkLocalFiles()
    }

    fun invalidate(localFile: LocalFile) = invalidateFiles(listOf(localFile))

    fun invalidateFiles(localFiles: List<LocalFile>) {
        logWithTag(Log.DEBUG, "Invalidate", "==================================================")
        measureMillis("all-in-all") {
            // Because measureMillis is inline, this return leaves invalidateFiles itself, so an
            // empty list also skips the expiry pass and bookmark linking, and no "all-in-all" time
            // is logged.
            if (localFiles.isEmpty()) return
            measureMillis("invalidateTemporaryFiles") { invalidateTemporaryFiles() }
            measureMillis("invalidateLocalFileInternal all") {
                localFiles.forEachIndexed { i, local ->
                    val hint = "  invalidateLocalFileInternal (${i + 1}/${localFiles.size}) ${local.itemId} ${local.localState}"
                    measureMillis(hint, tag = "Invalidate") {
                        processByState(local)
                    }
                }
            }
            measureMillis("fixPartialBookmarks") { bookmarkInteractor.linkLocalFiles() }
        }
    }

    // Runs the block and, when measuring is enabled, logs how long it took
    private inline fun measureMillis(hint: String, tag: String = "Invalidate", block: () -> Unit) {
        // With measuring off, the block runs with no clock reads and no logging.
        if (!isMeasuresEnabled()) {
            block()
            return
        }
        val start = System.currentTimeMillis()
        block()
        val elapsed = System.currentTimeMillis() - start
        if (isLoggable(Log.DEBUG, tag)) {
            // An empty hint logs only the bracketed time, for example "[12 ms]".
            logMultiline(Log.DEBUG, tag, if (hint.isEmpty()) "[$elapsed ms]" else "$hint [$elapsed ms]")
        }
    }

    private fun invalidateTemporaryFiles() {
        val flaggedFiles = localFileRepository.findFlaggedFiles()
        if (flaggedFiles.isEmpty()) return

        val now = timeRepository.getServerDate()
        val offlineThreshold = TimeUnit.DAYS.toMillis(30)
        // The device counts as offline when the last subscription check is more than 30 days old;
        // for example, a check 31 days ago makes every flagged file eligible below, expired or
        // not.
        val offlineDeviceDefiner = ((now.time - subscriptionRepository.subscriptionLastCheck.time) > offlineThreshold)

        val expiredFiles = mutableListOf<LocalFile>()
        flaggedFiles.forEach { file ->
            val expired = file.expirationDate?.before(now) == true
            // Expiry is only pushed forward while a subscription is active; otherwise flagged
            // files are left unchanged.
            if ((expired || offlineDeviceDefiner) && subscriptionRepository.hasActiveSubscription()) {
                file.expirationDate = localFileRepository.computeExpirationDate(true)
                expiredFiles.add(file)
            }
        }

        // Changed files are written in one batch, and nothing is written when none changed.
        if (expiredFiles.isNotEmpty()) {
            localFileRepository.updateAll(expiredFiles)
        }
    }

    private fun processByState(file: LocalFile) {

        // States without a branch here are left untouched.
        when (file.localState) {
            LocalFileState.STORED -> handleStored(file)
            LocalFileState.QUEUED, LocalFileState.DOWNLOADING -> downloadWithLowPriority(file)
            LocalFileState.DISABLED -> handleDisabled(file)
            LocalFileState.FAILED -> handleFailed(file)
            else -> Unit
        }
    }

    private fun handleStored(file: LocalFile) {
        // Disabling does not stop the checks below, so a complete file is still checked on disk
        // and queued after being set to DISABLED.
        if (!subscriptionRepository.hasActiveSubscription() && file.isComplete) {
            localFileRepository.updateDownloadState(file, LocalFileState.DISABLED)
        }

        // A zero-length file counts as missing; the else-if means a missing file is never queued
        // for rendering, though it can still be requeued below.
        if (hasNonEmptyFile(file).not()) { // file is missing or empty
            localFileRepository.updateDownloadState(file, LocalFileState.FAILED)
        } else if (needsRender(file)) {
            if (isLoggable(Log.DEBUG, "pages")) {
                logMultiline(Log.DEBUG, "pages", "Needs to render ${file.identityHashCodeHexString()} #${file.fileUrl}")
            }
            downloadServiceInteractor.queueLowPriority(file)
        }

        if (file.isSupportedFormat) {
            downloadServiceInteractor.requeue(file, downloadPriority = DownloadPriority.HIGH)
        }

        if (file.isSyncWithheld) {
            if (settingsRepository.syncMode == SyncMode.ALL ||
                    settingsRepository.syncMode == SyncMode.SHARE_ONLY && shareGraph.isAvailable(file.itemId)
            ) {
                downloadServiceInteractor.reprioritize(file, downloadPriority = DownloadPriority.HIGH)
            }
        }

        // pageNumbers is filled from pageIndices only once, and it is saved only when there were
        // indices to copy, which avoids an empty write.
        if (file.isScore && file.pageNumbers.isEmpty()) {
            file.pageNumbers = file.pageIndices
            if (file.pageNumbers.isNotEmpty())
                localFileRepository.update(file)
        }
    }

    private fun handleFailed(file: LocalFile) {
        // A non-empty file on disk is enough to move a failed record back to STORED.
        if (hasNonEmptyFile(file)) {
            // the file is present on disk
            localFileRepository.updateDownloadState(file, LocalFileState.STORED)
        }
    }

    private fun handleDisabled(file: LocalFile) {
        if (subscriptionRepository.hasActiveSubscription()) {
            // subscription is active again
            localFileRepository.updateDownloadState(file, LocalFileState.STORED)
        }
        // handleStored runs whether or not the state was restored, so disabled files get the same
        // disk, render and queue checks.
        handleStored(file)
    }

    private fun downloadWithLowPriority(file: LocalFile) {
        downloadServiceInteractor.enqueue(file, downloadPriority = DownloadPriority.LOW)
    }

    private fun needsRender(file: LocalFile): Boolean {
        // Only PDF scores are rendered; it needs either the isScorePdfWithoutPages flag or a
        // missing page preview.
        return file.isScore && file.isPdf &&
                (file.isScorePdfWithoutPages || hasMissingPage(file))
    }

    private fun hasNonEmptyFile(file: LocalFile): Boolean {
        val localFile = file.getFileIn(settingsRepository.dirForSaving)
        return localFile.exists() && localFile.length() > 0
    }

    private fun hasMissingPage(file: LocalFile): Boolean {
        val previewFolder = file.getPreviewFile(settingsRepository.dirForSaving)
        // every page's preview is checked
        file.pageIndices.forEach { pageIndex ->
            val previewFile = file.getPreviewFileForPage(previewFolder, pageIndex)
            // Stops at the first page without a preview; empty pageIndices yields false.
            if (!previewFile.exists()) return true
        }
        return false
    }
}
