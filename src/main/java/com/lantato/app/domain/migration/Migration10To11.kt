/*
 * Migration 10→11 converts undo/redo actions whose type is null or 0 from the linked-annotation
 * form to a stored type plus a JSON string. Actions with at least one linked annotation are
 * updated, and actions with none are deleted.
 */
package com.lantato.app.domain.migration

import com.lantato.data.db.UndoRedoAction
import com.lantato.data.db.UndoRedoAction_
import com.lantato.data.repository.annotation.AnnotationRepository
import com.lantato.data.sync.AnnotationSyncAdapter

import io.objectbox.BoxStore

import javax.inject.Inject

class Migration10To11 @Inject constructor(
    private val boxStore: BoxStore,
    private val annotationRepository: AnnotationRepository,
    private val annotationSyncAdapter: AnnotationSyncAdapter,
) : Migration(10, 11) {

    override suspend fun migrate() {
        val undoRedoActionBox = boxStore.boxFor(UndoRedoAction::class.java)

        val toRemove = mutableListOf<UndoRedoAction>()
        val toUpdate = mutableListOf<UndoRedoAction>()

        undoRedoActionBox
            .query()
            .isNull(UndoRedoAction_.type)
            .or()
            .equal(UndoRedoAction_.type, 0L)
            .build()
            .find()
            .forEach { undoRedoAction ->
                if (undoRedoAction.annotations.isNotEmpty()) {
                    // Only the first linked annotation supplies the type and the JSON. The clear
                    // below drops all the links, so any further annotations are not carried into
                    // the JSON.
                    val annotation =
                        annotationRepository.toAnnotation(undoRedoAction.annotations.first())
                    undoRedoAction.type = annotation.type
                    undoRedoAction.json = annotationSyncAdapter.toJsonString(annotation)
                    undoRedoAction.annotations.clear()
                    toUpdate += undoRedoAction
                } else {
                    toRemove += undoRedoAction
                }
            }

        // Removals and updates are collected during the forEach and applied afterwards, so the box
        // is not changed while the query result is being iterated.
        undoRedoActionBox.remove(toRemove)
        undoRedoActionBox.put(toUpdate)
    }
}
