/*
 * Wraps the presenter as a factory callback. Each SymbolAnnotationConfig goes to
 * createSymbolAnnotation, and the resulting SymbolAnnotation is returned to the caller unchanged.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotationConfig

/**
 * Creates a symbol annotation through the presenter.
 */
internal class SymbolAnnotationFactory(
    private val presenter: PdfPresenter
) : Function1<SymbolAnnotationConfig, SymbolAnnotation> {
    override fun invoke(symbolConfig: SymbolAnnotationConfig): SymbolAnnotation {
        return presenter.createSymbolAnnotation(symbolConfig)
    }
}
