package com.lantato.app.presentation.pdf.viewer

/** Named listener for controls fullscreen state changes. */
internal class ControlsFullscreenListener(private val presenter: PdfPresenter) : (Boolean) -> Unit {
    /**
     * Stores the dialog's "don't show again" flag for the shareback-enabled-but-frozen warning.
     */
    override fun invoke(fullscreen: Boolean) {
        presenter.sharingInteractor.isSkipSharebackEnableButFrozenWarning = fullscreen
    }
}
