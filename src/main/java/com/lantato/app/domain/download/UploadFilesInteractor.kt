/*
 * Prepares an imported file for use and queues its data for sync. The server supplies the file's
 * hash. The file is renamed by that hash and saved as STORED, and the caller is told through
 * onProgress. The item, its bookmarks, deleted annotations, jump buttons and annotation layers are
 * then passed to sync. All of this runs on the IO dispatcher.
 */
package com.lantato.app.domain.download

import com.lantato.app.domain.ImportInteractor
import com.lantato.app.domain.pdf.AnnotationInteractor
import com.lantato.app.domain.pdf.AnnotationLayerInteractor
import com.lantato.app.domain.pdf.JumpButtonInteractor
import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.data.db.AnnotationLayer
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.repository.BookmarkRepository
import com.lantato.data.repository.ImportRepository
import com.lantato.data.repository.LantatoApiRepository
import com.lantato.data.repository.LocalFileRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadFilesInteractor @Inject constructor(
    private val lantatoApiRepository: LantatoApiRepository,
    private val importInteractor: ImportInteractor,
    private val importRepository: ImportRepository,
    private val syncInteractor: SyncInteractor,
    private val localFileRepository: LocalFileRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val annotationInteractor: AnnotationInteractor,
    private val jumpButtonInteractor: JumpButtonInteractor,
    private val annotationLayerInteractor: AnnotationLayerInteractor
) {

    /**
     * The hash is read from the API repository's response for the file. It is not computed
     * locally.
     */
    suspend fun fetchFileHash(file: File) = withContext(Dispatchers.IO) {
        lantatoApiRepository.getFileHash(file).hash
    }

    suspend fun uploadFile(
        file: LocalFile,
        onProgress: () -> Unit
    ): List<AnnotationLayer> {
        return withContext(Dispatchers.IO) {
            // The file is resolved inside the import temp directory, so it must already have been
            // written there.
            val localFileIn = file.getFileIn(importRepository.getTempDir().path)
            val hash = fetchFileHash(localFileIn)
            // Renaming, saving the record and setting STORED run in this order, before any sync
            // step.
            importInteractor.renameLocalFile(file, hash)
            localFileRepository.update(file)
            localFileRepository.updateDownloadState(file, LocalFileState.STORED)
            // onProgress runs exactly once, after the file is stored and before syncing starts.
            onProgress()

            // SYNC
            // sync the stored file
            syncInteractor.syncItemIfNeeded(localFileRepository.findByFileId(file).first())

            // sync bookmarks
            bookmarkRepository.fetchBookmarks(file.itemId).let { syncInteractor.syncItemsIfNeeded(it) }

            // sync annotations, jump buttons and annotation layers
            annotationInteractor.syncDeletedAnnotations(file.itemId)
            jumpButtonInteractor.resetAndSyncItem(file.itemId)
            // This is the last expression in the block, so the list from markUnsynced becomes the
            // method's return value.
            annotationLayerInteractor.markUnsynced(file.itemId)
        }
    }
}
