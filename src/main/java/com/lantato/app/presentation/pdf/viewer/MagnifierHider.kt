package com.lantato.app.presentation.pdf.viewer

/**
 * Hides and clears the magnifier.
 */
internal class MagnifierHider(
    private val activity: PdfActivity
) : Function0<Unit> {

    /**
     * One call both hides and clears the magnifier view.
     */
    override fun invoke() {
        activity.releaseMagnifier()
    }
}
