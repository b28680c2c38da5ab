/*
 * Forwards each emitted undo/redo state to the presenter's view state unchanged, with one call per
 * emission.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.UndoRedoState
import kotlinx.coroutines.flow.FlowCollector

internal class UndoRedoCollector(private val presenter: PdfPresenter) : FlowCollector<UndoRedoState> {
    override suspend fun emit(state: UndoRedoState) {
        presenter.viewState.setUndoRedoState(state)
    }
}
