package com.lantato.data.entity.annotation

import android.graphics.Matrix
import android.graphics.Path
import com.lantato.core.ext.android.pointScale
import com.lantato.core.ext.android.toHollowPath

/**
 * 荧光笔注释
 *
 * @property config 配置
 */
data class HighlighterAnnotation(
  override val config: HighlighterAnnotationConfig = DefaultAnnotationConfig.defaultHighlighter,
) : LineAnnotation() {
  override var annotationType: AnnotationType = AnnotationType.HIGHLIGHTER
  override var annotationType2: AnnotationType2 = AnnotationType2.Highlighter

  fun updatePath() {
    // Every smooth point's value is overwritten with the current viewStroke before the outline is
    // built.
    smoothPoints.forEach {
      it.value = viewStroke
    }
    path = smoothPoints.toHollowPath(64f)
  }

  override fun hitTest(eraserPath: Path): Boolean {
    val p = Path()
    // Scaling by 1/pointScale undoes pointScale before the two paths are intersected.
    val matrix = Matrix().apply { setScale(1f / pointScale, 1f / pointScale) }
    path.transform(matrix, p)
    // op replaces eraserPath's contents with the intersection, so the caller's path is changed by
    // this test.
    eraserPath.op(p, Path.Op.INTERSECT)
    return !eraserPath.isEmpty
  }
}
