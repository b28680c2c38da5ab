/*
 * Keeps a stored undo/redo history of annotation edits in an ObjectBox box, keyed by file id and
 * page position. recordAnnotation stores a JSON snapshot of the annotation as an UNDO entry, then
 * deletes the REDO entries at that position, so a new edit clears what could be redone. The find
 * and observe methods read one stack in the timestamp order set by its action type, and
 * removeActions writes changed entries back. Every query goes through buildQuery, and every caller
 * here filters on the annotation sync code.
 */
package com.lantato.data.repository.annotation

import com.lantato.data.SyncType
import com.lantato.data.db.UndoRedoAction
import com.lantato.data.db.UndoRedoAction_
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.repository.utils.BoxRepository
import com.lantato.data.sync.AnnotationSyncAdapter
import io.objectbox.BoxStore
import io.objectbox.kotlin.flow
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UndoRedoRepository @Inject constructor(boxStore: BoxStore, private val annotationSyncAdapter: AnnotationSyncAdapter) : BoxRepository<UndoRedoAction>(boxStore, UndoRedoAction::class) {

    fun recordAnnotation(annotation: BaseAnnotation) {
        val undoAction = UndoRedoAction(
            fileItemId = annotation.fileItemId,
            originalPosition = annotation.pageOriginPosition,
            actionType = ActionType.UNDO,
            type = annotation.type,
            json = annotationSyncAdapter.toJsonString(annotation),
        )
        box.put(undoAction)
        // Passing REDO limits the delete to redo entries for this file and position; the UNDO
        // entry put just above stays.
        applyAction(fileItemId = annotation.fileItemId, originalPosition = annotation.pageOriginPosition, actionType = ActionType.REDO)
    }

    /**
     * Deletes every stored action matching the file and position; with actionType null, both the
     * undo and the redo entries there are deleted. The sort order has no effect on which rows go.
     */
    fun applyAction(fileItemId: String, originalPosition: Int, actionType: ActionType? = null) {
        buildQuery(fileItemId = fileItemId, originalPositions = setOf(originalPosition), actionType = actionType, ascOrder = actionType?.isAscOrder, syncType = SyncType.ANNOTATION.syncCode).remove()
    }

    fun removeAllForFile(fileItemId: String) {
        // Leaves out position and action type, so every annotation action for the file is deleted,
        // whatever its page.
        buildQuery(fileItemId = fileItemId, originalPositions = null, actionType = null, ascOrder = null, syncType = SyncType.ANNOTATION.syncCode).remove()
    }

    fun findRedoActions(fileItemId: String, originalPositions: Set<Int>, count: Int): MutableList<UndoRedoAction> {
        // Returns at most count entries from offset 0, taken in the order set by REDO.isAscOrder,
        // so the list holds the entries at that end of the timestamp sort.
        return buildQuery(fileItemId = fileItemId, originalPositions = originalPositions, actionType = ActionType.REDO, ascOrder = ActionType.REDO.isAscOrder, syncType = SyncType.ANNOTATION.syncCode).find(0, count.toLong())
    }

    fun observeRedoActions(fileItemId: String, originalPositions: Set<Int>): Flow<MutableList<UndoRedoAction>> {
        // The flow emits the current matching list and emits again whenever the box's data
        // changes.
        return buildQuery(fileItemId = fileItemId, originalPositions = originalPositions, actionType = ActionType.REDO, ascOrder = ActionType.REDO.isAscOrder, syncType = SyncType.ANNOTATION.syncCode).flow()
    }

    fun findUndoActions(fileItemId: String, originalPositions: Set<Int>, count: Int): MutableList<UndoRedoAction> {
        return buildQuery(fileItemId = fileItemId, originalPositions = originalPositions, actionType = ActionType.UNDO, ascOrder = ActionType.UNDO.isAscOrder, syncType = SyncType.ANNOTATION.syncCode).find(0, count.toLong())
    }

    fun observeUndoActions(fileItemId: String,originalPositions: Set<Int>): Flow<MutableList<UndoRedoAction>> {
        return buildQuery(fileItemId = fileItemId, originalPositions = originalPositions, actionType = ActionType.UNDO, ascOrder = ActionType.UNDO.isAscOrder, syncType = SyncType.ANNOTATION.syncCode).flow()
    }

    /** Stores the flipped actions back (by id), so an undone step can be redone and a redone one undone again. */
    fun removeActions(actions: MutableList<UndoRedoAction>) {
        box.put(actions)
    }

    /**
     * Each non-null argument adds one condition and a null one adds none; ascOrder defaults from
     * actionType, and with both null the result order is left unset.
     */
    private fun buildQuery(fileItemId: String? = null, originalPositions: Set<Int>? = null, actionType: ActionType? = null, ascOrder: Boolean? = actionType?.isAscOrder, syncType: Int? = null): Query<UndoRedoAction> {
        return box.query().apply {
            fileItemId?.let { equal(UndoRedoAction_.fileItemId, it, QueryBuilder.StringOrder.CASE_SENSITIVE) }
            originalPositions?.let { `in`(UndoRedoAction_.originalPosition, it.toIntArray()) }
            actionType?.let { equal(UndoRedoAction_.actionType, it.id.toLong()) }
            syncType?.let { equal(UndoRedoAction_.type, it.toLong()) }
            // No flags sorts ascending
            ascOrder?.let { order(UndoRedoAction_.timestamp, if (it) 0 else QueryBuilder.DESCENDING) }
        }.build()
    }
}
