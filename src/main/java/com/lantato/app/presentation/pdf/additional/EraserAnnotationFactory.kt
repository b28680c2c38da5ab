/*
 * Turns a freehand eraser config into an EraserAnnotation built on a copy of that config. Any
 * other config type throws ClassCastException.
 */
package com.lantato.app.presentation.pdf.additional

import com.lantato.data.entity.annotation.AnnotationConfig
import com.lantato.data.entity.annotation.EraserAnnotation
import com.lantato.data.entity.annotation.FreehandEraserAnnotationConfig

internal object EraserAnnotationFactory : (AnnotationConfig) -> EraserAnnotation {
    override fun invoke(config: AnnotationConfig): EraserAnnotation =
        EraserAnnotation((config as FreehandEraserAnnotationConfig).copy())
}
