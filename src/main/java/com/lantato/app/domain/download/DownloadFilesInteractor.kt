/*
 * Downloads a file's content from the current server into the download root while reporting
 * progress. downloadFile fills in a missing hash, skips files already on disk, streams the
 * response through a temp file into the final location and then marks the file STORED. Progress is
 * kept on the LocalFile itself and pushed through DownloadProgressPublisher.
 */
package com.lantato.app.domain.download

import com.lantato.core.ext.jvm.copyFileTo
import com.lantato.core.ext.jvm.copyToSuspend
import com.lantato.core.ext.jvm.createEmptyFile
import com.lantato.core.ext.jvm.ensureDirectory
import com.lantato.data.api.StorageLANTATOApi
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.data.publisher.DownloadProgressPublisher
import com.lantato.data.repository.CurrentServerRepository
import com.lantato.data.repository.DownloadFilesRepository
import com.lantato.data.repository.LantatoApiRepository
import com.lantato.data.repository.LocalFileRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadFilesInteractor @Inject constructor(
    private val storageLANTATOApi: StorageLANTATOApi,
    private val lantatoApiRepository: LantatoApiRepository,
    private val downloadFilesRepository: DownloadFilesRepository,
    private val localFileRepository: LocalFileRepository,
    private val currentServerRepository: CurrentServerRepository,
    private val downloadProgressPublisher: DownloadProgressPublisher
) {
    /**
     * A zero-length file at the target path counts as not saved, so an empty leftover is
     * downloaded again.
     */
    private fun LocalFile.hasSavedFile(): Boolean {
        val file = getFileIn(downloadFilesRepository.rootPath)

        return file.exists() && file.length() > 0
    }

    suspend fun updateFileHash(file: FileDetailsModel) {
        withContext(Dispatchers.IO) {
            // Without fileHash2 there is nothing to send, so the file is left unchanged.
            val fileHash2 = file.fileHash2 ?: return@withContext
            val uploadParamResponse = lantatoApiRepository.uploadUserFile(fileHash2)
            file.serverId = uploadParamResponse.hash
        }
    }

    suspend fun loadQueue() {
        downloadFilesRepository.clearDownloads()
    }

    suspend fun downloadFile(file: LocalFile) {
        withContext(Dispatchers.IO) {
            // When effectiveFileHash is null or empty, the hash returned for fileHash2 is stored
            // as serverId before the URL is built; if fileHash2 is also null, this step is
            // skipped.
            if (file.effectiveFileHash.isNullOrEmpty()) {
                file.fileHash2?.let {
                    val uploadParamResponse = lantatoApiRepository.uploadUserFile(it)

                    file.serverId = uploadParamResponse.hash
                    localFileRepository.updateTimestamp(file)
                }
            }

            // Returns before any network call and without changing the download state.
            if (file.hasSavedFile()) {
                return@withContext
            }

            val downloadUrl = file.buildHashUrl(currentServerRepository.getSearchUrl())
            val responseBody = storageLANTATOApi.downloadFile(downloadUrl)

            responseBody.use {
                val parentFile = File(downloadFilesRepository.rootPath)
                // The body is written to a temp file first, so the final path receives content
                // only after the whole stream has been read; the finally block removes the temp
                // file on success and on failure.
                val tempFile = downloadFilesRepository.createTempFile()
                try {
                    val contentLength = responseBody.contentLength()
                    val inputStream = responseBody.byteStream()
                    val realFile = file.getFileIn(parentFile.absolutePath)
                    var lastUpdatedValue = -1

                    parentFile.ensureDirectory()
                    tempFile.createEmptyFile()

                    val outputStream = tempFile.outputStream()

                    // Progress -1 is published before copying; if contentLength is not positive,
                    // it stays -1 because the loop below computes percentages only for a known
                    // length.
                    file.progress = -1
                    downloadProgressPublisher.updateDownload(file)

                    outputStream.use {
                        inputStream.copyToSuspend(outputStream) { readBytes ->
                            if (contentLength > 0) {
                                val readTotal = readBytes.toFloat()
                                // readBytes is treated as the running total: 250 of 1000 bytes
                                // gives 25.
                                val progress = ((readTotal / contentLength) * 100).toInt()

                                file.progress = progress

                                // Throttle progress updates
                                if (progress - lastUpdatedValue > 1 && progress != 100) {
                                    // Publishes only when progress has risen by more than one
                                    // point since the last publish and is not 100: starting from
                                    // -1, 0 is skipped, 1 is sent, 2 is skipped and 3 is sent.
                                    downloadProgressPublisher.updateDownload(file)
                                    lastUpdatedValue = progress
                                }
                            }
                        }
                    }

                    realFile.createEmptyFile()
                    tempFile.copyFileTo(realFile)
                } finally {
                    tempFile.delete()
                }
            }

            // Reached only after the copy into the final file has returned without throwing.
            localFileRepository.updateDownloadState(file, LocalFileState.STORED)
        }
    }
}
