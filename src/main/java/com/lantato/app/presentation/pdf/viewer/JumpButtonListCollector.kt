/*
 * Forwards each emitted jump-button list to the view state, keyed by the page given at
 * construction.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.db.JumpButton
import kotlinx.coroutines.flow.FlowCollector

internal class JumpButtonListCollector(
    private val presenter: PdfPresenter,
    private val page: Int
) : FlowCollector<List<JumpButton>> {
    override suspend fun emit(jumpButtons: List<JumpButton>) {
        // This uses the target-keyed setter, while NearestJumpCollector uses the page-keyed one.
        presenter.viewState.setJumpButtonsForTarget(page, jumpButtons)
    }
}
