package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.annotation.BaseAnnotation

/**
 * Function object that forwards each annotation to PdfPresenter.updateAnnotationCreatedAt.
 */
internal class UpdateCreatedAtRef(private val receiver: PdfPresenter) : Function1<BaseAnnotation,
        Unit> {
    fun updateAnnotationCreatedAt2(p0: BaseAnnotation) {
        receiver.persistAnnotation(p0)
    }

    override fun invoke(p1: BaseAnnotation): Unit {
        updateAnnotationCreatedAt2(p1)
    }
}
