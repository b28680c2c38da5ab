/*
 * Represents a freehand eraser stroke whose path is rebuilt from its smoothed points and which
 * never reports a hit from another eraser.
 */
package com.lantato.data.entity.annotation

import android.graphics.Path
import com.lantato.core.ext.android.geometry.toSmoothPath

/**
 * 橡皮擦注释
 *
 * @property config 配置
 */
data class EraserAnnotation(
  override val config: FreehandEraserAnnotationConfig = DefaultAnnotationConfig.defaultFreehandEraser,
) : LineAnnotation() {
  override var annotationType: AnnotationType = AnnotationType.ERASER
  override var annotationType2: AnnotationType2 = AnnotationType2.Eraser

  fun updatePath() {
    // Fewer than two smooth points yields an empty Path; otherwise the first point is dropped
    // before smoothing.
    path = if (smoothPoints.size > 1) {
      smoothPoints.drop(1).map { it.pos }.toSmoothPath()
    } else {
      Path()
    }
  }

  override fun hitTest(eraserPath: Path): Boolean {
    return false
  }
}
