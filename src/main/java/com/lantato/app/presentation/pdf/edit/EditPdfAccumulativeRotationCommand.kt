/*
 * Rotation edit stored as a relative change rather than absolute angles: redo adds endRotation
 * minus startRotation, and undo adds the opposite amount, so the two cancel out.
 */
package com.lantato.app.presentation.pdf.edit

class EditPdfAccumulativeRotationCommand(private val presenter: EditPdfPresenter,
                                         private val startRotation: Float,
                                         private val endRotation: Float) : EditPdfCommand {
    override fun undo() {
        // Example: start 90 and end 180 give undo a delta of -90 and redo a delta of +90.
        presenter.rotateAccumulative(startRotation - endRotation)
    }

    override fun redo() {
        presenter.rotateAccumulative(endRotation - startRotation)
    }

    override fun toString(): String = "AccumulativeRotation: $startRotation -> $endRotation"
}
