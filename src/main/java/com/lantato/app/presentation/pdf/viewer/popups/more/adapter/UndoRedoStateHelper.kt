package com.lantato.app.presentation.pdf.viewer.popups.more.adapter

import com.lantato.app.domain.pdf.AnnotationInteractor
import com.lantato.data.entity.UndoRedoState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shared undo/redo state collection for adapters that expose undo/redo state.
 *
 * Consolidates the common pattern of launching a coroutine to observe
 * [AnnotationInteractor.observeUndoRedoStateForFile] and propagating state changes
 * to a callback, tracked through [collectionJob].
 */
interface UndoRedoStateHelper {
    var collectionJob: Job?

    fun cancelCollection()

    /**
     * Collects undo/redo state changes for the given file and invokes [onStateChange].
     *
     * Cancels any previous collection before starting a new one.
     */
    fun observeUndoRedoState(
        scope: CoroutineScope,
        annotationInteractor: AnnotationInteractor,
        fileItemId: String,
        originalPositions: Set<Int>,
        onStateChange: (UndoRedoState) -> Unit,
    ) {
        cancelCollection()
        // The job is kept so a later call or cancelCollectionJob can stop it. Cancelling scope
        // also ends it.
        collectionJob = scope.launch {
            annotationInteractor.observeUndoRedoStateForFile(fileItemId, originalPositions)
                .collectLatest { state -> onStateChange(state) }
        }
    }

    fun cancelCollectionJob() {
        // Does nothing before the first collection starts. The cancelled job stays in the field.
        collectionJob?.cancel()
    }
}
