package com.lantato.app.presentation.pdf.viewer

/** Named listener for controls lock state changes. */
internal class ControlsLockListener(private val presenter: PdfPresenter) : (Boolean) -> Unit {
    /**
     * Passes the lock flag straight to the sharing interactor, unchanged.
     */
    override fun invoke(locked: Boolean) {
        presenter.sharingInteractor.controlsLocked = locked
    }
}
