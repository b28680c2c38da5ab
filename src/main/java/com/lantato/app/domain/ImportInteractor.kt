package com.lantato.app.domain

import android.net.Uri
import android.webkit.MimeTypeMap
import com.lantato.data.ItemType
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.entity.FileImportModel
import com.lantato.data.entity.SupportedFileFormat
import com.lantato.data.repository.ImportMetadataRepository
import com.lantato.data.repository.ImportRepository
import com.lantato.data.repository.LocalFileRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An interactor to import files and create local file entries
 *
 * @property importRepository to import and copy files into database
 * @property metadataRepository to get file metadata from
 * @property databaseValidationInteractor to validate databases
 * @property localFileRepository to work with local file entries
 */
class ImportInteractor @Inject constructor(
    private val importRepository: ImportRepository,
    private val metadataRepository: ImportMetadataRepository,
    private val databaseValidationInteractor: DatabaseValidationInteractor,
    private val localFileRepository: LocalFileRepository
) {

    /**
     * Built once per instance. Formats with no known mime type are dropped, so this list can be
     * shorter than the format list.
     */
    private val recordingMimeTypes = SupportedFileFormat.recordings.toMimeTypes()
    private val scoreMimeTypes = SupportedFileFormat.scores.toMimeTypes()

    /**
     * Convert file format list to mime type list, skipping formats without a known mime type
     */
    private fun List<SupportedFileFormat>.toMimeTypes(): List<String> {
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // The enum name is used as the file extension. Lookups that return null are filtered out
        // rather than kept as nulls.
        return map { mimeTypeMap.getMimeTypeFromExtension(it.name) }.mapNotNull { it }
    }

    /**
     * Create a local file for given file import model
     *
     * @param model to import
     */
    private suspend fun createLocalFile(
        model: FileImportModel
    ) : LocalFile {
        // Copying the file and writing the entry both touch disk, so they run on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            importRepository.copyIntoTempDir(model.tempFile)
            val localFile = with(model) { localFileRepository.createImportedLocalFile(fileHash, itemType, metadata, filePath) }
            // Invalidated only after the entry exists, so validation sees the new file.
            databaseValidationInteractor.invalidate(localFile)
            localFile
        }
    }

    /**
     * Rename a local file
     *
     * @param localFile to rename
     * @param fileUrl to rename to
     * @return renamed local file
     */
    suspend fun renameLocalFile(
        localFile: LocalFile,
        fileUrl: String
    ) = withContext(Dispatchers.IO) {
        // The old paths are read before fileUrl changes, because both paths are derived from the
        // local file's current fields.
        val oldFile = localFile.getFileIn(importRepository.getTempDir().path)
        val oldPreview = localFile.getPreviewFile(importRepository.getTempDir().path)
        localFile.fileHash = fileUrl
        localFile.isSyncForbidden = false
        val file = localFile.getFileIn(importRepository.getTempDir().path)
        val preview = localFile.getPreviewFile(importRepository.getTempDir().path)
        // The file is moved only when the new target is absent, so an existing file at the new
        // name is never overwritten. A missing old file is left as is.
        if (oldFile.exists() && !file.exists()) oldFile.renameTo(file)
        if (oldPreview.exists() && !preview.exists()) oldPreview.renameTo(preview)
        localFile
    }

    /**
     * Clean up the import directory
     *
     * @return result reported by the import repository
     */
    suspend fun isStorageAvailable() = withContext(Dispatchers.IO) {
        importRepository.deleteImportDir()
    }

    /**
     * Get supported mime types for given item type
     *
     * @param itemType to get supported mime types for
     * @return array of supported mime types
     */
    fun getMimeTypes(itemType: ItemType): Array<String> {
        // This when is exhaustive over ItemType, so a new item type must get a mime list here.
        return when (itemType) {
            ItemType.SCORE -> scoreMimeTypes
            ItemType.RECORDING -> recordingMimeTypes
        }.toTypedArray()
    }

    /**
     * Insert generated metadata into local file and store it. Then clean up.
     *
     * @param localFile to update
     * @param importModel with generated metadata
     */
    fun finishImport(localFile: LocalFile, importModel: FileImportModel) {
        importRepository.copyIntoTempDir(importModel.tempFile)
        localFile.apply {
            metadata = importModel.metadata
            pageNumbers = pageIndices
        }
        // The state is set to STORED before the sync item is updated, so the sync update carries
        // the stored state.
        localFileRepository.updateDownloadState(localFile,  LocalFileState.STORED)
        localFileRepository.update(localFile)
        // deleteRecursively also removes a preview that is a directory. Its result is ignored.
        localFile.getPreviewFile(importRepository.getTempDir().path).deleteRecursively()
        databaseValidationInteractor.invalidate(localFile)
        importRepository.deleteImportDir()
    }

    /**
     * Build an import model for given file uri. The file is copied into the import directory.
     *
     * @param uri of the file
     * @param filePath to local file, if available
     * @param fileHash to imported file, if available
     * @return created import model
     */
    suspend fun buildImportModel(
        uri: Uri,
        filePath: String? = null,
        fileHash: String? = null
    ) = withContext(Dispatchers.IO) {
        val fileName = importRepository.resolveFileName(uri)
        // A supplied fileHash becomes the id, so the same hash always gives the same import file
        // name. Otherwise a fresh id is generated.
        val id = fileHash ?: importRepository.generateId()
        val importFileName = metadataRepository.buildFileName(fileName, id)
        val importFile = importRepository.createImportFile(importFileName)
        importRepository.copyUriToFile(uri, importFile)
        // The item type and metadata come from the original file name, not the id-based import
        // file name.
        val itemType = metadataRepository.inferItemType(fileName)
        val metadata = metadataRepository.createMetadata(fileName, importFile, itemType)
        FileImportModel(id, fileName, importFile, filePath, metadata, itemType)
    }

    /**
     * Import given file import models
     *
     * @param importModels to import
     */
    suspend fun importFiles(importModels: List<FileImportModel>) = withContext(Dispatchers.IO) {
        // Files are created one at a time in list order. If one throws, later models are not
        // imported and the import directory is not deleted.
        val importedFiles = importModels.map { importModel -> createLocalFile(importModel) }
        // The directory is cleared only after every model has been processed.
        importRepository.deleteImportDir()
        importedFiles
    }

}
