package com.lantato.app.presentation.pdf.viewer

/** Named listener for controls visibility changes. */
internal class ControlsVisibilityListener(private val presenter: PdfPresenter) : (Boolean) -> Unit {
    /**
     * Forwards the flag unchanged; the sharing interactor holds visibility state.
     */
    override fun invoke(visible: Boolean) {
        presenter.sharingInteractor.controlsVisible = visible
    }
}
