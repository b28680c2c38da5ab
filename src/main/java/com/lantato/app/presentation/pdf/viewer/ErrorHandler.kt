package com.lantato.app.presentation.pdf.viewer

/**
 * Forwards errors to the presenter error handler.
 */
internal class ErrorHandler(
    private val presenter: PdfPresenter
) : Function1<Throwable, Unit> {

    /**
     * Every throwable goes to the presenter; none is handled here.
     */
    override fun invoke(throwable: Throwable) {
        presenter.handleError(throwable)
    }
}
