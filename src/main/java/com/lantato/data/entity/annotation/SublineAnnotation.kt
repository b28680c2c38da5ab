/*
 * Holds a pencil-type line annotation as a Path and a point list, with a thickness that is not
 * persisted. Its eraser hit test always reports no hit.
 */
package com.lantato.data.entity.annotation

import android.graphics.Path
import android.graphics.PointF

import io.objectbox.annotation.Transient

class SublineAnnotation(
    override val config: SublineAnnotationConfig = DefaultAnnotationConfig.defaultSubline,
    var path: Path = Path(),
    val points: MutableList<PointF> = mutableListOf(),
    override var annotationType: AnnotationType = AnnotationType.PENCIL,
    override var annotationType2: AnnotationType2 = AnnotationType2.Pencil
) : BasePathAnnotation() {
    @Transient
    var thickness = 0.1f

    override fun hitTest(eraserPath: Path): Boolean {
        return false
    }
}
