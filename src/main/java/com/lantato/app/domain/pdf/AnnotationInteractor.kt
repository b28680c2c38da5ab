/*
 * Reads, observes, creates, hides, restores and re-layers PDF annotations, and runs their undo and
 * redo. Every write follows the same order: store the change through AnnotationRepository, record
 * an undo/redo action where asked, then pass the stored result to SyncInteractor, whose return
 * value becomes the method's result. Reads join two parts: a base part and, when a real layer id
 * is given, a second part for other users or the selected layer. Both parts are filtered by the
 * layer item ids from getLayerIds. Suspending methods switch to Dispatchers.IO, and returned flows
 * are moved there with flowOn.
 */
package com.lantato.app.domain.pdf

import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.data.generateTimestampId
import com.lantato.data.db.AnnotationDTO
import com.lantato.data.db.LocalFile
import com.lantato.data.db.PdfPageDTO
import com.lantato.data.db.UndoRedoAction
import com.lantato.data.entity.UndoRedoState
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.repository.AnnotationLayerRepository
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.UserRepository
import com.lantato.data.repository.annotation.AnnotationRepository
import com.lantato.data.repository.annotation.UndoRedoRepository
import com.lantato.data.sync.AnnotationSyncAdapter

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class AnnotationInteractor @Inject constructor(
    private val undoRedoRepository: UndoRedoRepository,
    private val syncInteractor: SyncInteractor,
    private val annotationRepository: AnnotationRepository,
    private val annotationLayerRepository: AnnotationLayerRepository,
    private val localFileRepository: LocalFileRepository,
    private val userRepository: UserRepository,
    private val annotationSyncAdapter: AnnotationSyncAdapter,
) {
    /**
     * Delegates to queryAnnotations with the page's originalPosition as the page filter. A layerId
     * of null or -1 returns only the base list.
     */
    fun getPageAnnotations(page: PdfPageDTO, layerId: Long?): List<BaseAnnotation> {
        val file = page.parentLocalFile
        return queryAnnotations(file, layerId, page.originalPosition)
    }

    fun getAnnotationById(id: Long): BaseAnnotation? {
        return annotationRepository.findById(id)
    }

    /**
     * Passes null as the page, so queryAnnotations covers the whole file; shareId fills the
     * layerId slot there. Map keys are pageOriginPosition values, and pages without annotations
     * get no entry.
     */
    fun groupAnnotationsByPage(localFile: LocalFile, shareId: Long?): Map<Int, List<BaseAnnotation>> {
        val annotations = queryAnnotations(localFile, shareId, null)
        return annotations.groupBy { it.pageOriginPosition }
    }

    /**
     * Flow form of queryAnnotations with the same branching, so the page view updates as stored
     * annotations change.
     */
    fun observePageAnnotations(page: PdfPageDTO, layerId: Long?): Flow<List<BaseAnnotation>> {
        val file = page.parentLocalFile
        val fileItemId = file.itemId
        val pageOriginPosition = page.originalPosition
        val layerIds = getLayerIds(fileItemId, null)
        // For shared files the base part is limited to the current user ids; for unshared files no
        // user filter is applied.
        val annotationsNull = if (file.isShared) {
            annotationRepository.observeAnnotations(
                fileItemId, userIds = userNames, pageOriginPosition = pageOriginPosition, layerIds = layerIds,
            )
        } else {
            annotationRepository.observeAnnotations(
                fileItemId, pageOriginPosition = pageOriginPosition, layerIds = layerIds,
            )
        }

        // A second flow is built only for a real layer id; -1 is treated like null. Shared files
        // add other users' annotations in the file's layers. Unshared files add the selected
        // layer's annotations, excluding the current users.
        val annotationsDefault = if (layerId != null && layerId != -1L) {
            if (file.isShared) {
                annotationRepository.observeAnnotations(
                    fileItemId, excludeUserIds = userNames, pageOriginPosition = pageOriginPosition, layerIds = layerIds,
                )
            } else {
                // Shadows the outer layerIds, so this query uses the selected layer's item ids
                // rather than the whole file's.
                val layerIds = getLayerIds(fileItemId, layerId)
                annotationRepository.observeAnnotations(
                    fileItemId, shareId = layerId, excludeUserIds = userNames,
                    pageOriginPosition = pageOriginPosition, layerIds = layerIds,
                )
            }
        } else {
            null
        }

        return (
            if (annotationsDefault != null) {
                // combine emits only once both flows have emitted. It then concatenates the base
                // list with the second list on every update.
                combine(annotationsNull, annotationsDefault) { a, b -> a + b }
            } else {
                annotationsNull
            }
        ).flowOn(Dispatchers.IO)
    }

    /**
     * Each flag is true whenever its action list for these positions is non-empty. Two undo
     * actions and no redo actions give isUndoEnable true and isRedoEnable false.
     */
    fun observeUndoRedoStateForFile(
        fileItemId: String,
        originalPositions: Set<Int>,
    ): Flow<UndoRedoState> {
        val undoFlow = undoRedoRepository.observeUndoActions(fileItemId, originalPositions)
        val redoFlow = undoRedoRepository.observeRedoActions(fileItemId, originalPositions)

        return combine(undoFlow, redoFlow) { undoActions, redoActions ->
            UndoRedoState(
                isUndoEnable = undoActions.isNotEmpty(),
                isRedoEnable = redoActions.isNotEmpty(),
            )
        }.flowOn(Dispatchers.IO)
    }

    fun observeUndoRedoState(page: PdfPageDTO, originalPositions: Set<Int>): Flow<UndoRedoState> {
        val file = page.parentLocalFile
        val fileItemId = file.itemId
        return observeUndoRedoStateForFile(fileItemId, originalPositions)
    }

    /**
     * The undo record is taken from the DTO returned by saveAnnotation, not from the caller's
     * object. The result is whatever syncItemIfNeeded returns for that DTO.
     */
    suspend fun saveAnnotation(annotation: BaseAnnotation, recordUndo: Boolean): BaseAnnotation = withContext(Dispatchers.IO) {
        val dto = annotationRepository.saveAnnotation(annotation)
        if (recordUndo) {
            undoRedoRepository.recordAnnotation(dto)
        }
        syncInteractor.syncItemIfNeeded(dto)
    }

    /**
     * Changes the annotation in place and must run before it is saved, since the file, page, layer
     * and id fields are set here.
     */
    fun prepareAnnotation(pdfPage: PdfPageDTO, annotation: BaseAnnotation) {
        annotation.fileItemId = pdfPage.parentLocalFile.itemId
        annotation.isSyncForbidden = pdfPage.parentLocalFile.isSyncWithheld
        annotation.pageOriginPosition = pdfPage.originalPosition
        // Uses the layer currently selected for this file, or null when the map has no entry for
        // it.
        annotation.layerId = annotationLayerRepository.scoreSelectedLayerMap[annotation.fileItemId]
        // An existing itemId is kept, so preparing the same annotation again keeps its identity.
        if (annotation.itemId.isBlank()) {
            annotation.itemId = generateTimestampId()
        }
        // Annotations on shared files carry the share id as an item id suffix
        if (pdfPage.parentLocalFile.isShared && !annotation.itemId.contains("␂")) {
            annotation.itemId = annotation.itemId + "␂" + pdfPage.parentLocalFile.shareId
        }
        if (pdfPage.parentLocalFile.isShared) {
            annotation.shareId = pdfPage.parentLocalFile.shareId
        }
    }

    /**
     * Always records an undo action, unlike direct saveAnnotation calls that pass false.
     */
    suspend fun addAnnotation(page: PdfPageDTO, annotation: BaseAnnotation): BaseAnnotation = withContext(Dispatchers.IO) {
        prepareAnnotation(page, annotation)
        saveAnnotation(annotation, true)
    }

    /**
     * Deletion only sets isDeleted through updateVisibility, after the timestamp is refreshed. It
     * is recorded for undo, so it can be reversed.
     */
    suspend fun deleteAnnotation(annotation: BaseAnnotation) {
        withContext(Dispatchers.IO) {
            annotationRepository.updateTimestamp(annotation)
            updateVisibility(annotation, true)
        }
    }

    /**
     * Returns null when no stored annotation has this id. The undo record is taken after the flag
     * is set and before the save.
     */
    suspend fun updateVisibility(annotation: BaseAnnotation, isDeleted: Boolean): BaseAnnotation? = withContext(Dispatchers.IO) {
        val dto = annotationRepository.findById(annotation.id) ?: return@withContext null
        dto.isDeleted = isDeleted
        undoRedoRepository.recordAnnotation(dto)
        val marked = annotationRepository.saveAnnotation(dto)
        syncInteractor.syncItemIfNeeded(marked)
    }

    /**
     * Which actions match position is decided by findUndoActions; redo mirrors this with
     * findRedoActions.
     */
    suspend fun undo(
        fileItemId: String,
        pageOriginPositions: Set<Int>,
        position: Int,
    ) = withContext(Dispatchers.IO) {
        val undoActions = undoRedoRepository.findUndoActions(fileItemId, pageOriginPositions, position)
        applyUndoRedoActions(undoActions)
    }

    suspend fun redo(
        fileItemId: String,
        pageOriginPositions: Set<Int>,
        position: Int,
    ) = withContext(Dispatchers.IO) {
        val redoActions = undoRedoRepository.findRedoActions(fileItemId, pageOriginPositions, position)
        applyUndoRedoActions(redoActions)
    }

    // Reverts each action's annotation state and flips the action so it can be applied the other way
    private suspend fun applyUndoRedoActions(actions: List<UndoRedoAction>) {
        // Each JSON snapshot is decoded and its isDeleted flag inverted. A snapshot recorded at
        // creation (not deleted) therefore hides the annotation, and one recorded at deletion
        // shows it again.
        val annotations = actions.map {
            val annotation = annotationSyncAdapter.fromJsonString(it.json)
            annotation.isDeleted = !annotation.isDeleted
            // Takes the id and userId of the stored row with the same itemId, so the save targets
            // that row. Without a match the decoded values stay.
            val dbAnnotation = annotationRepository.findByItemId(annotation.itemId)
            if (dbAnnotation != null) {
                annotation.id = dbAnnotation.id
                annotation.userId = dbAnnotation.userId
            }
            // The action gets the opposite type and the new snapshot before removeActions receives
            // it.
            it.actionType = it.actionType.getOpposite()
            it.json = annotationSyncAdapter.toJsonString(annotation)
            annotation
        }
        // Actions are removed before the annotations are saved and synced.
        undoRedoRepository.removeActions(actions.toMutableList())
        syncInteractor.syncItemsIfNeeded(
            annotationRepository.saveAnnotations(
                annotations = annotations,
            ),
        )
    }

    /**
     * Finds the current users' annotations in the given layers, passes them through
     * markUnsynchronized, and returns the sync result.
     */
    suspend fun syncAnnotations(fileItemId: String, layerIds: List<String>): List<BaseAnnotation> {
        return withContext(Dispatchers.IO) {
            val annotations = annotationRepository.findAnnotations(
                fileItemId,
                userIds = userNames,
                layerIds = layerIds.toTypedArray(),
            )
            val changedAnnotations = annotationRepository.markUnsynchronized(annotations)
            syncInteractor.syncItemsIfNeeded(changedAnnotations)
        }
    }

    suspend fun syncDeletedAnnotations(fileItemId: String): List<AnnotationDTO> {
        return withContext(Dispatchers.IO) {
            // Only annotations with isSyncWithheld set are selected.
            val changedAnnotations = annotationRepository.findByFileItemId(fileItemId)
                .filter { it.isSyncWithheld }
            changedAnnotations.forEach {
                // The forbidden flag is cleared so the withheld annotations are eligible for sync.
                it.isSyncForbidden = false
            }

            // The cleared annotations are written with updateAll, and the sync of those rows is
            // returned.
            syncInteractor.syncItemsIfNeeded(
                annotationRepository.updateAll(
                    items = changedAnnotations,
                ),
            )
        }
    }

    /**
     * Marks the current users' annotations on this page through markUnsynchronized and syncs them.
     * Only then is applyAction called for this page's undo/redo history.
     */
    suspend fun clearPageAnnotations(page: PdfPageDTO) {
        return withContext(Dispatchers.IO) {
            val annotations = annotationRepository.findAnnotations(
                fileItemId = page.parentLocalFile.itemId,
                userIds = userNames,
                pageOriginPosition = page.originalPosition,
            )

            val changedAnnotations = annotationRepository.markUnsynchronized(annotations)
            syncInteractor.syncItemsIfNeeded(changedAnnotations)
            undoRedoRepository.applyAction(
                fileItemId = page.parentLocalFile.itemId,
                originalPosition = page.originalPosition,
            )
        }
    }

    /**
     * Same as clearPageAnnotations but for every page, and all undo/redo entries for the file are
     * removed afterwards.
     */
    suspend fun clearFileAnnotations(file: LocalFile) {
        return withContext(Dispatchers.IO) {
            val annotations = annotationRepository.findAnnotations(
                fileItemId = file.itemId,
                userIds = userNames,
            )

            val changedAnnotations = annotationRepository.markUnsynchronized(annotations)
            syncInteractor.syncItemsIfNeeded(changedAnnotations)
            undoRedoRepository.removeAllForFile(
                fileItemId = file.itemId,
            )
        }
    }

    /**
     * Moves the current users' annotations in the given layers, with no share filter, to
     * layerItemId. The id default-layer is stored as a null layerId.
     */
    suspend fun assignLayer(fileItemId: String, layerItemId: String, layerIds: List<String>): List<BaseAnnotation> {
        return withContext(Dispatchers.IO) {
            val annotations = annotationRepository.findAnnotations(
                fileItemId,
                userIds = userNames,
                shareId = null,
                layerIds = layerIds.toTypedArray(),
            )

            annotations.forEach {
                // Maps the default-layer id to null, matching how getLayerIds lists it separately.
                it.layerId = if (layerItemId != "default-layer") {
                    layerItemId
                } else {
                    null
                }
            }
            syncInteractor.syncItemsIfNeeded(annotationRepository.saveAnnotations(annotations))
        }
    }

    /**
     * Builds the layer item ids used as a filter. For fileId F and layerId 3 with default lyrics
     * visible, the result is default-layer followed by the item ids for key F␂3. If the file is
     * not found, default-layer is left out.
     */
    private fun getLayerIds(fileId: String, layerId: Long?): Array<String> {
        val localFile = localFileRepository.findByItemId(fileId, null)
        val layerItemIds = mutableListOf<String>()
        if (localFile?.isDefaultLyricsVisible == true) {
            layerItemIds += "default-layer"
        }
        if (layerId == null) {
            layerItemIds += annotationLayerRepository.getItemIds(fileId)
        } else {
            val layerId = "$fileId␂$layerId"
            layerItemIds += annotationLayerRepository.getItemIds(layerId)
        }
        return layerItemIds.toTypedArray()
    }

    /**
     * A null page means all pages. The result lists the base part first, then the second part when
     * one exists.
     */
    private fun queryAnnotations(
        file: LocalFile,
        layerId: Long?,
        page: Int?,
    ): List<BaseAnnotation> {
        val fileItemId = file.itemId
        val layerIds = getLayerIds(fileItemId, null)

        val annotationsNull = if (file.isShared) {
            annotationRepository.findAnnotations(
                fileItemId, userIds = userNames, pageOriginPosition = page, layerIds = layerIds,
            )
        } else {
            annotationRepository.findAnnotations(
                fileItemId, pageOriginPosition = page, layerIds = layerIds,
            )
        }
        val annotationsDefault = if (layerId != null && layerId != -1L) {
            if (file.isShared) {
                annotationRepository.findAnnotations(
                    fileItemId, excludeUserIds = userNames, pageOriginPosition = page, layerIds = layerIds,
                )
            } else {
                val layerIds = getLayerIds(fileItemId, layerId)
                annotationRepository.findAnnotations(
                    fileItemId, shareId = layerId, excludeUserIds = userNames, pageOriginPosition = page, layerIds = layerIds,
                )
            }
        } else {
            null
        }

        return annotationsNull + (annotationsDefault ?: emptyList())
    }

    /**
     * Read again on each access, so every query uses the user id set current at that moment.
     */
    private val userNames: Array<String>
        get() {
            return userRepository.userIdSet.toTypedArray()
        }
}
