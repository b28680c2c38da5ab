/*
 * Turns a pencil config into a PencilAnnotation built on a copy of that config. Any other config
 * type throws ClassCastException.
 */
package com.lantato.app.presentation.pdf.additional

import com.lantato.data.entity.annotation.AnnotationConfig
import com.lantato.data.entity.annotation.PencilAnnotation
import com.lantato.data.entity.annotation.PencilAnnotationConfig

internal object PencilAnnotationFactory : (AnnotationConfig) -> PencilAnnotation {
    override fun invoke(config: AnnotationConfig): PencilAnnotation =
        PencilAnnotation((config as PencilAnnotationConfig).copy())
}
