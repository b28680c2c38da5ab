package com.lantato.app.presentation.pdf.viewer

/** Named listener for controls fullscreen state changes. */
internal class ControlsFullscreenListener(private val presenter: PdfPresenter) : (Boolean) -> Unit {
    /**
     * Fullscreen state is kept by the sharing interactor, not this listener.
     */
    override fun invoke(fullscreen: Boolean) {
        presenter.sharingInteractor.fullscreen = fullscreen
    }
}
