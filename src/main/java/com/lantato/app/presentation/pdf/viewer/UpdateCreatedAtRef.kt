/*
 * Calling the object as a function and calling updateAnnotationCreatedAt are equivalent; each
 * hands the same annotation to the presenter once and returns no result.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.annotation.BaseAnnotation

/**
 * Function object that forwards each annotation to PdfPresenter.persistAnnotation.
 */
internal class UpdateCreatedAtRef(private val receiver: PdfPresenter) : Function1<BaseAnnotation,
        Unit> {
    fun updateAnnotationCreatedAt(p0: BaseAnnotation) {
        receiver.persistAnnotation(p0)
    }

    override fun invoke(p1: BaseAnnotation): Unit {
        updateAnnotationCreatedAt(p1)
    }
}
