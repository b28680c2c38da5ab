/*
 * Holds a shape annotation in persisted world coordinates plus in-memory view coordinates, and
 * builds a drawable path from the view ones. updateBox and computeEndpoints convert the world
 * endpoints to and from a center and a box, and the view methods do the same for the view fields.
 * rebuildPath must follow any change to the view endpoints, because hitTest reads the path it
 * produces.
 */
package com.lantato.data.entity.annotation

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.SizeF

import androidx.core.graphics.scaleMatrix
import androidx.core.util.component1
import androidx.core.util.component2

import com.lantato.core.ext.android.pointScale

import io.objectbox.annotation.Transient

class ShapeAnnotation(
    override val config: ShapeAnnotationConfig = DefaultAnnotationConfig.defaultShape,
    var shapeType: ShapeType = ShapeType.NORMAL_SLUR,
    var startPoint: PointF = PointF(), // 世界坐标起点
    var endPoint: PointF = PointF(), // 世界坐标终点
    var centerPoint: PointF = PointF(), // 根据type模式，根据上述两点推算出的中点
    var boxSize: SizeF = SizeF(0f, 0f), // 根据type模式，根据上述两点推算出的包围盒尺寸
) : BasePathAnnotation() {
    var viewStroke = 0f

    /**
     * Not stored by ObjectBox, so the view fields exist only in memory.
     */
    @Transient
    var viewStart: PointF = PointF()

    @Transient
    var viewEnd: PointF = PointF()

    @Transient
    var viewCenter: PointF = PointF()

    @Transient
    var viewBox: SizeF = SizeF(0f, 0f)

    @Transient
    var storedStroke = 0f

    override var annotationType: AnnotationType = AnnotationType.SHAPE

    override var annotationType2: AnnotationType2 = AnnotationType2.Shape

    var path = Path()

    /**
     * rebuildPath refills this same RectF with the path's bounds.
     */
    val bounds = RectF()

    fun rebuildPath(strokeWidth: Int, scale: Float = 1f) {
        // view points are first scaled by pointScale, then by the given scale
        val scaledStart = PointF(viewStart.x * pointScale, viewStart.y * pointScale)
        val scaledEnd = PointF(viewEnd.x * pointScale, viewEnd.y * pointScale)
        // Stroke is truncated after scaling: strokeWidth 3 with pointScale 1.5 and scale 1 gives
        // 4.5, which is passed as 4.
        path = shapeType.createPath(
            PointF(scaledStart.x * scale, scaledStart.y * scale),
            PointF(scaledEnd.x * scale, scaledEnd.y * scale),
            (strokeWidth * pointScale * scale).toInt()
        )
        path.computeBounds(bounds, true)
    }

    override fun hitTest(eraserPath: Path): Boolean {
        // 将单位Path创建的Path缩放到现在的大小
        val path1 = Path()
        // Dividing by pointScale undoes that factor from rebuildPath. With pointScale 2 and scale
        // 1, a view point (10, 5) stored as (20, 10) returns to (10, 5).
        val p1 = scaleMatrix(1 / (pointScale), 1 / (pointScale))
        path.transform(p1, path1)
        // 采用 op方法，有c的线保留，没有c的线移除，获得相交的路径集合
        eraserPath.op(path1, Path.Op.INTERSECT)
        return !eraserPath.isEmpty
    }

    /**
     * Compares only world geometry and config; view fields and path are ignored, so
     * annotations differing only in view state are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShapeAnnotation) return false

        if (config != other.config) return false
        if (shapeType != other.shapeType) return false
        if (startPoint != other.startPoint) return false
        if (endPoint != other.endPoint) return false
        if (centerPoint != other.centerPoint) return false
        if (boxSize != other.boxSize) return false

        return true
    }

    /**
     * Hashes the same six fields that equals compares. Since they are vars, the hash changes when
     * any one of them is reassigned.
     */
    override fun hashCode(): Int {
        var result = config.hashCode()
        result = 31 * result + shapeType.hashCode()
        result = 31 * result + startPoint.hashCode()
        result = 31 * result + endPoint.hashCode()
        result = 31 * result + centerPoint.hashCode()
        result = 31 * result + boxSize.hashCode()
        return result
    }

    /**
     * Call after moving startPoint or endPoint, so that equality and computeEndpoints see a
     * matching center and box.
     */
    fun updateBox() {
        centerPoint = shapeType.midpoint(startPoint, endPoint)
        boxSize = shapeType.sizeBetween(startPoint, endPoint)
    }

    fun updateViewBox() {
        viewCenter = shapeType.midpoint(viewStart, viewEnd)
        viewBox = shapeType.sizeBetween(viewStart, viewEnd)
    }

    /**
     * Rebuilds the view endpoints from viewCenter and viewBox. For center (100, 50) and box 40 by
     * 20, CRESCENDO gives start (80, 50) and end (120, 60), and DECRESCENDO gives start (120, 50)
     * and end (80, 40). A keep-size type gives (80, 40) to (120, 60), and any other type leaves
     * the view points unchanged.
     */
    fun computeViewPoints() {
        if (shapeType == ShapeType.CRESCENDO) {
            viewStart = PointF(viewCenter.x - viewBox.width / 2, viewCenter.y)
            val (wh, wv) = SizeF(viewBox.width / 2, viewBox.height / 2)
            viewEnd = PointF(viewCenter.x + wh, viewCenter.y + wv)
        } else if (shapeType == ShapeType.DECRESCENDO) {
            viewStart = PointF(viewCenter.x + viewBox.width / 2, viewCenter.y)
            val (wh, wv) = SizeF(viewBox.width / 2, viewBox.height / 2)
            viewEnd = PointF(viewCenter.x - wh, viewCenter.y - wv)
        } else if (shapeType.isKeepSize) {
            val (wh1, wv1) = SizeF(viewBox.width / 2, viewBox.height / 2)
            viewStart = PointF(viewCenter.x - wh1, viewCenter.y - wv1)
            val (wh2, wv2) = SizeF(viewBox.width / 2, viewBox.height / 2)
            viewEnd = PointF(viewCenter.x + wh2, viewCenter.y + wv2)
        }
    }

    /**
     * World-space twin of computeViewPoints, using centerPoint and boxSize under the same per-type
     * rules.
     */
    fun computeEndpoints() {
        if (shapeType == ShapeType.CRESCENDO) {
            startPoint = PointF(centerPoint.x - boxSize.width / 2, centerPoint.y)
            val (wh, wv) = SizeF(boxSize.width / 2, boxSize.height / 2)
            endPoint = PointF(centerPoint.x + wh, centerPoint.y + wv)
        } else if (shapeType == ShapeType.DECRESCENDO) {
            startPoint = PointF(centerPoint.x + boxSize.width / 2, centerPoint.y)
            val (wh, wv) = SizeF(boxSize.width / 2, boxSize.height / 2)
            endPoint = PointF(centerPoint.x - wh, centerPoint.y - wv)
        } else if (shapeType.isKeepSize) {
            val (wh1, wv1) = SizeF(boxSize.width / 2, boxSize.height / 2)
            startPoint = PointF(centerPoint.x - wh1, centerPoint.y - wv1)
            val (wh2, wv2) = SizeF(boxSize.width / 2, boxSize.height / 2)
            endPoint = PointF(centerPoint.x + wh2, centerPoint.y + wv2)
        }
    }

    /**
     * Prints the world start and end, then the view start and end, each as two fixed-width numbers
     * with two decimals.
     */
    override fun toString(): String {
        return "Shape: ${
            startPoint?.let { String.format("(%7.2f, %7.2f)", it.x, it.y) } ?: "(null)"
        } to ${
            endPoint?.let { String.format("(%7.2f, %7.2f)", it.x, it.y) } ?: "(null)"
        } | ${
            viewStart?.let { String.format("(%7.2f, %7.2f)", it.x, it.y) } ?: "(null)"
        } to ${
            viewEnd?.let { String.format("(%7.2f, %7.2f)", it.x, it.y) } ?: "(null)"
        }"
    }

    /**
     * The defaults pass the same PointF and config objects, so the copy shares them with this
     * annotation. The copy's view fields, path and strokes start fresh.
     */
    fun copyWith(
        config: ShapeAnnotationConfig = this.config,
        shapeType: ShapeType = this.shapeType,
        startPoint: PointF = this.startPoint,
        endPoint: PointF = this.endPoint,
        centerPoint: PointF = this.centerPoint,
        boxSize: SizeF = this.boxSize,
    ) = ShapeAnnotation(config, shapeType, startPoint, endPoint, centerPoint, boxSize)
}
