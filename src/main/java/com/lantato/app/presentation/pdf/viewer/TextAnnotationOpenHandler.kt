/*
 * Wraps the activity as a callback that opens the text annotation editor with the given
 * annotation. The annotation may be null, and the flag is always false.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.annotation.TextAnnotation

/**
 * Shows the text annotation editor.
 */
internal class TextAnnotationOpenHandler(
    private val activity: PdfActivity
) : Function1<TextAnnotation?, Unit> {

    override fun invoke(annotation: TextAnnotation?) {
        activity.showTextAnnotationEditor(annotation, false)
    }
}
