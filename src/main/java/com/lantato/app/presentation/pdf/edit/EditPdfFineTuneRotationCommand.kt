/*
 * Fine-tune rotation change stored as absolute angles. Each direction sets the presenter's
 * rotation and then moves the view's slider to the same value, so the control matches the restored
 * angle.
 */
package com.lantato.app.presentation.pdf.edit

class EditPdfFineTuneRotationCommand(
    private val presenter: EditPdfPresenter,
    private val startRotation: Float,
    private val endRotation: Float
) : EditPdfCommand {
    override fun undo() {
        presenter.setFineTuneRotation(startRotation)
        presenter.viewState.updateSliderRotation(startRotation)
    }

    override fun redo() {
        presenter.setFineTuneRotation(endRotation)
        presenter.viewState.updateSliderRotation(endRotation)
    }

    override fun toString(): String = "FineTuneRotation: $startRotation -> $endRotation"
}
