/*
 * Calling the object as a function or calling updateAnnotation does the same thing: the annotation
 * reaches the presenter unchanged and nothing is returned.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.annotation.BaseAnnotation

/**
 * Function object that forwards each annotation to PdfPresenter.saveAnnotation.
 */
internal class UpdateAnnotationRef(private val receiver: PdfPresenter) :
    Function1<BaseAnnotation, Unit> {
    fun updateAnnotation(p0: BaseAnnotation) {
        receiver.saveAnnotation(p0)
    }

    override fun invoke(p1: BaseAnnotation): Unit {
        updateAnnotation(p1)
    }
}
