package com.lantato.app.presentation.pdf.viewer

/**
 * Clears the annotations of the whole score.
 */
internal class ClearScoreAnnotationsAction(
    private val presenter: PdfPresenter
) : Function0<Unit> {
    /**
     * Unlike the page action, this takes no argument and affects the whole score.
     */
    override fun invoke() {
        presenter.loadScoreAnnotations()
    }
}
