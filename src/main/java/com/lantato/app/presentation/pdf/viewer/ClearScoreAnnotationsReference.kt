/*
 * Callable bound to one PdfPresenter that runs its loadScoreAnnotations each time it is invoked.
 */
package com.lantato.app.presentation.pdf.viewer

private class ClearScoreAnnotationsReference(
    private val receiver: PdfPresenter
) : Function0<Unit> {
    override fun invoke() = receiver.loadScoreAnnotations()
}
