/*
 * Represents a symbol annotation drawn from an SVG path looked up by svgType, plus any sublines,
 * and answers whether an eraser path touches it. buildCombinedPath parses the symbol path and
 * smooths subline points on first use, then unions them into combinedPath. hitTest scales that
 * path by size and centres it on viewCenter. combinedPath starts empty, so hitTest returns false
 * until buildCombinedPath has run.
 */
package com.lantato.data.entity.annotation

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

import com.lantato.core.SymbolSvgPathTable
import com.lantato.core.ext.android.geometry.toSmoothPath
import com.lantato.data.entity.SVGParser

import io.objectbox.annotation.Transient

data class SymbolAnnotation(

    override var config: SymbolAnnotationConfig = DefaultAnnotationConfig.defaultSymbol,

    var svgType: Int = 0,

    val sublines: MutableList<SublineAnnotation> = mutableListOf(),

    var center: PointF = PointF(),

    var position: Int = -1
) : BasePathAnnotation() {
    override var annotationType = AnnotationType.SYMBOL

    override var annotationType2: AnnotationType2 = AnnotationType2.Symbol

    var path: Path = Path()

    // Symbol path merged with all subline paths, used for hit testing
    private var combinedPath = Path()

    var storedSize: Float = 0f

    /**
     * Transient, so it is not persisted; it stays at -Float.MAX_VALUE on both axes until something
     * sets it.
     */
    @Transient
    var viewCenter = PointF(-Float.MAX_VALUE, -Float.MAX_VALUE)

    val bounds = RectF()

    @Transient
    var size: PointF = PointF()

    // Size as a fraction of 310 units
    val normalizedSize: PointF
        get() =
            PointF(
                size.x / 310f, size.y / 310f
            )

    fun getSvgScale(): Float {
        return SymbolSvgPathTable.getScale(svgType)
    }

    fun getSvgName(): String {
        return SymbolSvgPathTable.getName(svgType)
    }

    fun getSvgPath(): String {
        return SymbolSvgPathTable.getPath(svgType)
    }

    fun hasSublines(): Boolean {
        return sublines.isNotEmpty()
    }

    fun hasSvgPath(): Boolean {
        return getSvgPath().isNotEmpty()
    }

    /**
     * Parsing and smoothing happen only while a path is still empty, so repeated calls reuse the
     * cached paths. bounds ends up in the path's own unscaled coordinates, not the view
     * coordinates hitTest uses.
     */
    fun buildCombinedPath() {
        if (path.isEmpty) {
            path = SVGParser.getPath(getSvgPath())
        }
        // Copying keeps the union from altering path itself.
        combinedPath = Path(path)
        sublines.forEach { subline ->
            subline.thickness = subline.config.size
            if (subline.path.isEmpty) {
                subline.path = subline.points.toSmoothPath()
            }
            combinedPath.op(subline.path, Path.Op.UNION)
        }
        combinedPath.computeBounds(bounds, true)
    }

    /**
     * The eraser path is intersected in place, so the caller's path is overwritten. combinedPath
     * is scaled by size/310 and offset so it is centred on viewCenter: size 620 at viewCenter
     * (1000, 500) gives scale 2 and offset (690, 190).
     */
    override fun hitTest(eraserPath: Path): Boolean {
        val transformed = Path()
        val matrix = Matrix()

        matrix.setScale(
            normalizedSize.x, normalizedSize.y
        )
        // The translation is applied after the scaling, so the offset stays in view units and is
        // not multiplied by the scale.
        matrix.postTranslate(
            viewCenter.x - (size.x / 2), viewCenter.y - (size.y / 2)
        )
        combinedPath.transform(matrix, transformed)
        eraserPath.op(transformed, Path.Op.INTERSECT)
        return !eraserPath.isEmpty
    }
}
