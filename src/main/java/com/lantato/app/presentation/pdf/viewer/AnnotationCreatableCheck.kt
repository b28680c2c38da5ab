package com.lantato.app.presentation.pdf.viewer

/**
 * Returns whether the presenter allows creating an annotation.
 */
internal class AnnotationCreatableCheck(
    private val presenter: PdfPresenter
) : Function0<Boolean> {
    /**
     * Asks the presenter on every call, so the answer is always current.
     */
    override fun invoke(): Boolean {
        return presenter.checkLayerVisibility()
    }
}
