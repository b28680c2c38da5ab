/*
 * Turns download requests into entries in the shared DownloadQueue, then sends an Intent to
 * DownloadService so it works through the queue. Most methods pair a state change stored through
 * LocalFileRepository with a prioritized queue entry. Every queuing method ends by starting the
 * service with INVOKE_DOWNLOAD_QUEUE, while forceStop and stopAllDownloads only send their own
 * actions.
 */
package com.lantato.app.domain.download

import android.content.Context
import android.content.Intent
import com.lantato.app.presentation.download.DownloadService
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.entity.Download
import com.lantato.data.entity.composition.FileBlockModel
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.data.repository.LocalFileRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * このインタラクタは [DownloadService] とやりとりする.
 */
class DownloadServiceInteractor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val localFileRepository: LocalFileRepository,
    private val downloadQueue: DownloadQueue
) {
    private fun createServiceIntent(): Intent = Intent(context, DownloadService::class.java)
    private fun invokeDownloadQueue() {
        val serviceIntent = createServiceIntent()
        serviceIntent.action = "INVOKE_DOWNLOAD_QUEUE"
        context.startService(serviceIntent)
    }

    fun enqueue(localFile: LocalFile, downloadPriority: DownloadPriority) {
        // The file is marked QUEUED only when the queue accepts it, yet the service is started
        // either way.
        if (downloadQueue.addToDownloadFileQueue(
                localFile,
                downloadPriority
            )
        ) localFileRepository.updateDownloadState(localFile, LocalFileState.QUEUED)
        invokeDownloadQueue()
    }

    fun enqueueFileDetails(fileDetailsModel: FileDetailsModel, downloadPriority: DownloadPriority) {
        // The details are marked QUEUED before it is known whether a local file exists, so both
        // branches below start from that state.
        localFileRepository.updateDownloadState(fileDetailsModel, LocalFileState.QUEUED)

        val localFile = localFileRepository.findByFileId(fileDetailsModel).firstOrNull {
            !it.isDeleted
        }

        // With no undeleted local file, the model goes to the hash-retrieve queue instead of the
        // download queue.
        if (localFile == null) {
            downloadQueue.addToHashRetrievesQueue(fileDetailsModel, downloadPriority)
            invokeDownloadQueue()
        } else {
            enqueue(localFile, downloadPriority)
        }
    }

    fun toggleDownload(localFile: LocalFile, downloadPriority: DownloadPriority) {
        // Active states cancel through markFailed, FAILED or ABSENT enqueue again, and any other
        // state leaves everything unchanged.
        when (localFile.localState) {
            LocalFileState.QUEUED,
            LocalFileState.DOWNLOADING -> markFailed(localFile)
            LocalFileState.FAILED,
            LocalFileState.ABSENT -> enqueue(localFile, downloadPriority)
            else -> {
                // Do nothing.
            }
        }
    }

    fun reprioritize(localFile: LocalFile, downloadPriority: DownloadPriority) {
        // Adds the file to the upload queue with the new priority and leaves its stored state
        // alone.
        downloadQueue.addToUploadQueue(localFile, downloadPriority)
        invokeDownloadQueue()
    }

    fun enqueueAll(localFiles: List<LocalFile>, downloadPriority: DownloadPriority) {
        // Only files the queue accepted are marked QUEUED, in one batch update.
        val downloadingFiles = localFiles.filter {
            downloadQueue.addToDownloadFileQueue(it, downloadPriority)
        }
        localFileRepository.updateDownloadStates(downloadingFiles, LocalFileState.QUEUED)
        invokeDownloadQueue()
    }

    fun enqueueBlock(fileBlockModel: FileBlockModel, downloadPriority: DownloadPriority) {
        // Every file of the block is marked QUEUED before the block is queued as one create-list
        // entry.
        localFileRepository.updateDownloadStates(fileBlockModel.files, LocalFileState.QUEUED)
        downloadQueue.addToCreateListQueue(fileBlockModel, downloadPriority)
        invokeDownloadQueue()
    }

    fun requeue(localFile: LocalFile, downloadPriority: DownloadPriority) {
        downloadQueue.addToConvertQueue(localFile, downloadPriority)
        invokeDownloadQueue()
    }

    fun queueLowPriority(localFile: LocalFile) {
        downloadQueue.addToPdfRenderQueue(localFile, DownloadPriority.LOW)
        invokeDownloadQueue()
    }

    fun markFailed(download: Download) {
        // FAILED is stored before the cancel entry is added and before the service is started.
        localFileRepository.updateDownloadState(download, LocalFileState.FAILED)
        downloadQueue.addToCancelQueue(download)
        invokeDownloadQueue()
    }

    fun markAllFailed(downloads: List<Download>) {
        localFileRepository.updateDownloadStates(downloads, LocalFileState.FAILED)
        // Each download gets its own cancel entry, but the service is started only once.
        downloads.forEach {
            downloadQueue.addToCancelQueue(it)
        }
        invokeDownloadQueue()
    }

    fun forceStop() {
        // Sends FORCE_STOP without touching stored states or the queue.
        val serviceIntent = createServiceIntent()
        serviceIntent.action = "FORCE_STOP"
        context.startService(serviceIntent)
    }

    fun stopAllDownloads() {
        val serviceIntent = createServiceIntent()
        serviceIntent.action = "STOP_ALL_DOWNLOADS"
        context.startService(serviceIntent)
    }
}
