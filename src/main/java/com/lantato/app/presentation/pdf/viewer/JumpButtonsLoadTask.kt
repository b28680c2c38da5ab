package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.db.JumpButton

internal class JumpButtonsLoadTask(
    private val presenter: PdfPresenter,
    private val jumpButtons: Map<Int, List<JumpButton>>
) {
    suspend fun run() {
        // Requires the view state to be a PdfView, else the cast throws.
        val viewState = presenter.viewState as PdfView
        viewState.setJumpButtons(jumpButtons)
    }
}
