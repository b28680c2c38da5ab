/*
 * Defines the outcomes a text-annotation drawer can emit: two signals without data, and five
 * commands that each carry the TextAnnotation they act on. Every subtype's string comes from
 * javaClassSimpleName on itself, so the carried annotation is not passed into it.
 */
package com.lantato.app.presentation.pdf.additional.drawer.text

import com.lantato.core.ext.android.javaClassSimpleName
import com.lantato.data.entity.annotation.TextAnnotation

internal sealed class SideEffect {
    override fun toString(): String = this.javaClassSimpleName()

    object AddAnnotation : SideEffect()
    object Processed : SideEffect()
    class UpdateAnnotation(val annotation: TextAnnotation) : SideEffect()
    class DeleteAnnotation(val annotation: TextAnnotation) : SideEffect()
    class DispatchToEditText(val annotation: TextAnnotation) : SideEffect()
    class StartResizing(val annotation: TextAnnotation) : SideEffect()
    class StartMoving(val annotation: TextAnnotation) : SideEffect()
}
