/*
 * Models a rectangular link region on a PDF page that points either to a URI or to a page
 * destination, built from a PDF page annotation with coordinates normalized to the page width.
 * fromPdfAnnotation fills the four normalized corner points. The separate path corner fields must
 * be assigned and updatePath called before path holds anything. Equality and hashing cover only
 * the constructor values, not the path state.
 */
package com.lantato.data.entity.annotation

import android.graphics.Path
import android.graphics.PointF
import android.util.SizeF

import com.lantato.core.ext.android.geometry.buildPath
import com.lantato.data.sync.CoordinatesVersion
import com.lantato.data.sync.SyncConstants
import com.radaee.pdf.Page

class LinkAnnotation(
    val type: Type,
    val uri: String?,
    val destPageOriginPosition: Int,
    val topLeftPoint: PointF,
    val topRightPoint: PointF,
    val bottomLeftPoint: PointF,
    val bottomRightPoint: PointF,
    val coordinatesVersion: CoordinatesVersion
) {
    enum class Type {
        URI,
        DEST
    }

    /**
     * Drawing corners, kept apart from the normalized corners; they sit at the origin until
     * assigned.
     */
    var pathTopLeft = PointF()
    var pathTopRight = PointF()
    var pathBottomLeft = PointF()
    var pathBottomRight = PointF()

    var path = Path()
        private set

    /**
     * Replaces path with a new closed quad traced top-left, top-right, bottom-right, bottom-left,
     * so it must be rerun after any path corner changes.
     */
    fun updatePath() {
        path = buildPath {
            moveTo(pathTopLeft.x, pathTopLeft.y)
            lineTo(pathTopRight.x, pathTopRight.y)
            lineTo(pathBottomRight.x, pathBottomRight.y)
            lineTo(pathBottomLeft.x, pathBottomLeft.y)
            close()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkAnnotation) return false
        if (type != other.type) return false
        if (uri != other.uri) return false
        if (destPageOriginPosition != other.destPageOriginPosition) return false
        if (topLeftPoint != other.topLeftPoint) return false
        if (topRightPoint != other.topRightPoint) return false
        if (bottomLeftPoint != other.bottomLeftPoint) return false
        if (bottomRightPoint != other.bottomRightPoint) return false
        if (coordinatesVersion != other.coordinatesVersion) return false
        return true
    }

    /**
     * Mixes the same fields that equals compares, in the same order, so equal links hash alike;
     * the path fields are left out of both.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + destPageOriginPosition
        result = 31 * result + topLeftPoint.hashCode()
        result = 31 * result + topRightPoint.hashCode()
        result = 31 * result + bottomLeftPoint.hashCode()
        result = 31 * result + bottomRightPoint.hashCode()
        result = 31 * result + coordinatesVersion.hashCode()
        return result
    }

    companion object {

        fun fromPdfAnnotation(annot: Page.Annotation, size: SizeF): LinkAnnotation? {
            // Only annotations of type 2 are converted
            if (annot.M() != 2) return null

            val uri = annot.N()
            val dest = annot.i()

            // A link needs a target: a null N() together with -1 from i() leaves nothing to point
            // at, so no annotation is built.
            if (uri == null && dest == -1) return null

            val coord = annot.C()

            // Y axis is flipped; all coordinates are normalized by the page width
            val left = coord[0] / size.width
            // Example: a 600×800 page with coord [60, 700, 300, 650] gives left 0.1, top 0.1667,
            // right 0.5, bottom 0.25. Dividing the height terms by the width as well keeps x and y
            // on one scale.
            val top = (size.height - coord[1]) / size.width
            val right = coord[2] / size.width
            val bottom = (size.height - coord[3]) / size.width

            // Type is URI whenever N() gave a value, even if i() also did. The two edge pairs
            // expand into four corners, and the version is the default.
            return LinkAnnotation(
                if (uri != null) Type.URI else Type.DEST,
                uri,
                dest,
                PointF(left, top),
                PointF(right, top),
                PointF(left, bottom),
                PointF(right, bottom),
                SyncConstants.defaultVersion
            )
        }
    }

    override fun toString(): String {
        return "LinkAnnotation(type=$type, uri=$uri, destPageOriginPosition=$destPageOriginPosition, topLeftPoint=$topLeftPoint, topRightPoint=$topRightPoint, bottomLeftPoint=$bottomLeftPoint, bottomRightPoint=$bottomRightPoint, coordinatesVersion=$coordinatesVersion)"
    }
}
