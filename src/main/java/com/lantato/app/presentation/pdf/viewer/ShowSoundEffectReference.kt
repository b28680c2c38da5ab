/*
 * Function object that hands each sound type straight to the view's showSoundType.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.SoundType

internal class ShowSoundEffectReference(private val view: PdfView) : (SoundType) -> Unit {
    override fun invoke(p1: SoundType) = view.showSoundType(p1)
}
