/*
 * Sends one page's jump buttons to the view, cutting them down to a single button in either
 * performance mode.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.db.JumpButton
import com.lantato.data.entity.PdfViewerMode
import kotlinx.coroutines.flow.FlowCollector

internal class NearestJumpCollector(
    private val presenter: PdfPresenter,
    private val page: Int
) : FlowCollector<List<JumpButton>> {
    override suspend fun emit(buttons: List<JumpButton>) {
        val view = presenter.viewState
        // In performance modes only the button with the lowest sort key is shown
        val trimmed = when(presenter.viewerMode) {
            PdfViewerMode.PERFORMANCE_WITHOUT_CLOSE, PdfViewerMode.PERFORMANCE_WITH_CLOSE -> {
                // An empty list gives null here, so the result is an empty list; sort positions 3,
                // 1, 2 keep only the button at 1.
                listOfNotNull(buttons.minByOrNull { it.sortPosition })
            }
            else -> buttons
        }
        view.setJumpButtonsForPage(page, trimmed)
    }
}
