/*
 * Turns a highlighter config into a HighlighterAnnotation built on a copy of that config. Passing
 * another config type throws ClassCastException.
 */
package com.lantato.app.presentation.pdf.additional

import com.lantato.data.entity.annotation.AnnotationConfig
import com.lantato.data.entity.annotation.HighlighterAnnotation
import com.lantato.data.entity.annotation.HighlighterAnnotationConfig

internal object HighlighterAnnotationFactory : (AnnotationConfig) -> HighlighterAnnotation {
    override fun invoke(config: AnnotationConfig): HighlighterAnnotation =
        HighlighterAnnotation((config as HighlighterAnnotationConfig).copy())
}
