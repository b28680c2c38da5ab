/*
 * Wraps the presenter as a one-argument callback. Each annotation given is passed to
 * resetAnnotationTimestamps, and the callback returns Unit.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.annotation.BaseAnnotation

/**
 * Configures a new annotation through the presenter.
 */
internal class NewAnnotationConfigurer(
    private val presenter: PdfPresenter
) : Function1<BaseAnnotation, Unit> {
    override fun invoke(annotation: BaseAnnotation) {
        presenter.resetAnnotationTimestamps(annotation)
    }
}
