package com.lantato.app.presentation.pdf.viewer

/** Named listener for controls visibility changes. */
internal class ControlsVisibilityListener(private val presenter: PdfPresenter) : (Boolean) -> Unit {
    /**
     * Stores the dialog's "don't show again" flag for the share-frozen warning.
     */
    override fun invoke(visible: Boolean) {
        presenter.sharingInteractor.isSkipShareFrozenWarning = visible
    }
}
