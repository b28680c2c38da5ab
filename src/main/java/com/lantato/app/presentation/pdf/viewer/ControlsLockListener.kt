package com.lantato.app.presentation.pdf.viewer

/** Named listener for controls lock state changes. */
internal class ControlsLockListener(private val presenter: PdfPresenter) : (Boolean) -> Unit {
    /**
     * Stores the dialog's "don't show again" flag for the shareback-disabled warning.
     */
    override fun invoke(locked: Boolean) {
        presenter.sharingInteractor.isSkipSharebackDisableWarning = locked
    }
}
