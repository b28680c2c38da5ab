package com.lantato.app.presentation.pdf.viewer

/**
 * Clears the annotations of a single page.
 */
internal class ClearPageAnnotationsAction(
    private val presenter: PdfPresenter
) : (Int) -> Unit {
    /**
     * Forwards the page number unchanged; the presenter decides which page it refers to.
     */
    override fun invoke(page: Int) {
        presenter.refreshPageAnnotations(page)
    }
}
