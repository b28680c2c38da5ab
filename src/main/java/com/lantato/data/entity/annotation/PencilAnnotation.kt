/*
 * Defines a freehand pencil stroke annotation styled by a PencilAnnotationConfig. hitTest scales
 * the stored path back by pointScale before intersecting it with an eraser path.
 * convertToHollowPath swaps the path for an outline built from smoothPoints.
 */
package com.lantato.data.entity.annotation

import android.graphics.Matrix
import android.graphics.Path

import com.lantato.core.ext.android.pointScale
import com.lantato.core.ext.android.toHollowPath

class PencilAnnotation(
    override val config: PencilAnnotationConfig = DefaultAnnotationConfig.defaultPencil
) : LineAnnotation() {
    override var annotationType = AnnotationType.PENCIL
    override var annotationType2: AnnotationType2 = AnnotationType2.Pencil

    fun convertToHollowPath() {
        path = smoothPoints.toHollowPath(lineWidth = 4f)
    }

    /**
     * eraserPath is overwritten with the intersection, so the caller's path comes back changed. A
     * non-empty result means the eraser touched the stroke.
     */
    override fun hitTest(eraserPath: Path): Boolean {
        val targetPath = Path()
        val invertScale = Matrix().apply{ setScale(1f / pointScale, 1f / pointScale) }
        path.transform(invertScale, targetPath)

        eraserPath.op(targetPath, Path.Op.INTERSECT)
        return !eraserPath.isEmpty
    }

    /**
     * Only config is compared, so two strokes with equal configs are equal whatever their paths.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PencilAnnotation) return false
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun toString(): String {
        return "PencilAnnotation(config=$config)"
    }
}
