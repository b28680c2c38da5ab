/*
 * Converts a locally stored score file through the convert API. It sends the file, writes the
 * response body into a new import file, gets that file's hash, and stores the hash on the
 * LocalFile as its converted hash. The result is then copied to a location in the temp dir unless
 * a file already exists there. Everything runs on the IO dispatcher and logs each stage under one
 * tag.
 */
package com.lantato.app.domain

import android.util.Log
import com.lantato.app.domain.download.UploadFilesInteractor
import com.lantato.core.ext.createFilePart
import com.lantato.core.ext.jvm.copyFileTo
import com.lantato.core.ext.jvm.writeBodyTo
import com.lantato.core.logging.logWithTag
import com.lantato.data.api.ConvertLANTATOApi
import com.lantato.data.db.LocalFile
import com.lantato.data.db.fileType
import com.lantato.data.publisher.DownloadProgressPublisher
import com.lantato.data.repository.DownloadFilesRepository
import com.lantato.data.repository.ImportRepository
import com.lantato.data.repository.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class ConvertInteractor @Inject constructor(
    private val convertApi: ConvertLANTATOApi,
    private val settingsRepository: SettingsRepository,
    private val importRepository: ImportRepository,
    private val uploadFilesInteractor: UploadFilesInteractor,
    private val downloadFilesRepository: DownloadFilesRepository,
    private val downloadProgressPublisher: DownloadProgressPublisher
) {
    private val logTag = "DownloadConvertInteractor"

    suspend fun convertFile(localItem: LocalFile) = withContext(Dispatchers.IO) {
        logWithTag(Log.INFO, logTag, "Started")
        // Only scores that have not been converted yet are accepted. require throws
        // IllegalArgumentException otherwise, before any network call is made.
        require(localItem.isScore)
        require(localItem.convertedFileHash == null)

        logWithTag(Log.INFO, logTag, "Valid")

        val fileType = localItem.fileType
        requireNotNull(fileType)

        logWithTag(Log.INFO, logTag, "Ext: $fileType")

        val fileDir = settingsRepository.dirForSaving
        val file = localItem.getFileIn(fileDir)

        logWithTag(Log.INFO, logTag, "Making convert request")

        val filePart = file.createFilePart()
        // A null body from the API throws NullPointerException here, which ends the conversion
        // before any import file is created.
        val serverStrippedBody: ResponseBody = convertApi.convertPdf(fileType, filePart)!!

        logWithTag(Log.INFO, logTag, "Downloading converted file")

        // The name combines the server id and the file type. For example, serverId 42 gives
        // convert-42.<type>.
        val targetFileName = "convert-${localItem.serverId}.${fileType}"
        val targetFile = importRepository.createImportFile(targetFileName)

        serverStrippedBody.writeBodyTo(targetFile)

        logWithTag(Log.INFO, logTag, "Uploading")
        val fileHash = uploadFilesInteractor.fetchFileHash(targetFile)
        // Sets the hash on the passed LocalFile itself. effectiveFileHash is logged only after
        // this assignment.
        localItem.convertedFileHash = fileHash

        logWithTag(Log.INFO, logTag, "Got hash: ${localItem.effectiveFileHash}")

        val tempDir = importRepository.getTempDir()

        val targetStoreFile = localItem.getFileIn(tempDir.path)

        // Move the converted file into the saving directory unless it is already there
        if (!targetStoreFile.exists()) {
            targetFile.copyFileTo(targetStoreFile)
            targetFile.delete()
        }
    }
}
