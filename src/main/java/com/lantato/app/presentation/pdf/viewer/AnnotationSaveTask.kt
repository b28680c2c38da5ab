/*
 * Persists one annotation in a way chosen by its type, its text and whether its id is 0.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.annotation.TextAnnotation

internal class AnnotationSaveTask(
    private val annotation: BaseAnnotation,
    private val presenter: PdfPresenter
) {
    suspend fun run() {
        when {
            // This branch is checked first, so a TextAnnotation with empty text never reaches
            // saveAnnotation; with id 0 nothing happens at all.
            annotation is TextAnnotation && annotation.text.isEmpty() -> {
                if (annotation.id != 0L) {
                    presenter.updateAnnotationState(annotation)
                }
            }
            // A new text annotation with text passes true; every other annotation, including a
            // non-text one with id 0, passes false.
            annotation is TextAnnotation && annotation.id == 0L -> {
                presenter.annotationInteractor.saveAnnotation(annotation, true)
            }
            else -> {
                presenter.annotationInteractor.saveAnnotation(annotation, false)
            }
        }
    }
}
