/*
 * Hands the whole Int-keyed jump-button map to the presenter's view state unchanged, in one call.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.db.JumpButton

internal class JumpButtonsLoadTask(
    private val presenter: PdfPresenter,
    private val jumpButtons: Map<Int, List<JumpButton>>
) {
    suspend fun run() {
        presenter.viewState.setJumpButtons(jumpButtons)
    }
}
