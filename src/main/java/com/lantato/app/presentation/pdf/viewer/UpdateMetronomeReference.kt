/*
 * Function object that passes each metronome state straight to the view's setMetronomeState.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.MetronomeState

internal class UpdateMetronomeReference(private val view: PdfView) : (MetronomeState) -> Unit {
    override fun invoke(p1: MetronomeState) = view.setMetronomeState(p1)
}
