/*
 * Adapts the presenter to a one-argument callback: each annotation passed in goes unchanged to
 * updateAnnotationState, and nothing is returned.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.annotation.BaseAnnotation

/**
 * Deletes an annotation through the presenter.
 */
internal class AnnotationDeleter(
    private val presenter: PdfPresenter
) : Function1<BaseAnnotation, Unit> {
    override fun invoke(annotation: BaseAnnotation) {
        presenter.updateAnnotationState(annotation)
    }
}
