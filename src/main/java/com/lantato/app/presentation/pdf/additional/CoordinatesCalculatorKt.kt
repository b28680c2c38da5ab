/*
 * Moves annotations, link areas and jump buttons between stored coordinates tagged with a
 * CoordinatesVersion and on-screen positions. Saving maps screen points through the version's
 * store function from Coordinates and divides lengths by that version's width factor. Loading maps
 * points back through the screen function and multiplies lengths by the same factor. Every
 * conversion reads the coordinatesVersion held on the object itself, so that tag must match the
 * stored values before any load or save step runs. Each function mutates its receiver in place.
 */
package com.lantato.app.presentation.pdf.additional

import android.content.Context
import android.graphics.PointF
import android.util.SizeF
import com.lantato.core.ext.android.LinePoint
import com.lantato.data.db.JumpButton
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.annotation.EraserAnnotation
import com.lantato.data.entity.annotation.HighlighterAnnotation
import com.lantato.data.entity.annotation.LineAnnotation
import com.lantato.data.entity.annotation.LinkAnnotation
import com.lantato.data.entity.annotation.PencilAnnotation
import com.lantato.data.entity.annotation.ShapeAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.entity.annotation.TextAnnotation
import com.lantato.data.entity.annotation.TextAnnotationConfig
import com.lantato.data.sync.CoordinatesVersion
import com.lantato.data.sync.SyncConstants
import kotlin.math.roundToInt

/**
 * SAVE: Converts SCREEN coordinates to STORE coordinates of the given version.
 */
fun BaseAnnotation.convertAnnotationVersion(
    coordinates: Coordinates,
    coordinatesVersion: CoordinatesVersion = SyncConstants.currentVersion,
): BaseAnnotation {
    val self = this
    self.coordinatesVersion = coordinatesVersion
    val toStoreFun = coordinates.toStoreFun(coordinatesVersion)
    // Screen lengths are divided by this factor to get store lengths, and loading multiplies by
    // it. For example, with a factor of 1000 a 4 px stroke is stored as 0.004 and comes back as 4
    // px.
    val storePerScreenWidth = coordinates.getVersionWidth(coordinatesVersion)
    when (self) {
        is LineAnnotation -> {
            // Each point's position goes through the store function, while its per-point width is
            // divided like any other length. This mirrors the multiplication in
            // transformAnnotation.
            self.points = self.smoothPoints.map { LinePoint(toStoreFun(it.pos), it.value / storePerScreenWidth) }.toMutableList()
            self.width = self.viewStroke / storePerScreenWidth
        }
        is SymbolAnnotation -> {
            self.center = toStoreFun(self.viewCenter)
            // The screen width size.x is divided like every other length.
            self.storedSize = self.size.x / storePerScreenWidth
        }
        is ShapeAnnotation -> {
            self.startPoint = toStoreFun(self.viewStart)
            self.endPoint = toStoreFun(self.viewEnd)
            self.centerPoint = toStoreFun(self.viewCenter)
            // Both box dimensions use the same width-based factor, so the stored height is also
            // relative to width.
            self.boxSize = SizeF(self.viewBox.width / storePerScreenWidth, self.viewBox.height / storePerScreenWidth)
            self.storedStroke = self.viewStroke / storePerScreenWidth
        }
        is TextAnnotation -> {
            self.textCenterPoint = toStoreFun(self.layoutCenter)
            val layoutStoreSize = SizeF(
                self.layoutSize.width / storePerScreenWidth,
                self.layoutSize.height / storePerScreenWidth,
            )
            // Despite its name, this is the top-left corner of the text layout in store units: the
            // stored text center minus half the layout size.
            val layoutCenterPoint = PointF(self.textCenterPoint.x - layoutStoreSize.width / 2, self.textCenterPoint.y - layoutStoreSize.height / 2)
            val textBoxStoreSize = SizeF(
                self.textBoxSize.width / storePerScreenWidth,
                self.textBoxSize.height / storePerScreenWidth,
            )
            self.boxSize = textBoxStoreSize
            // The box is anchored at the layout's top-left corner, so its center is that corner
            // plus half the box size. Example: text center (0.5, 0.5) and layout (0.2, 0.1) give
            // corner (0.4, 0.45). A box of (0.3, 0.1) then gives box center (0.55, 0.5).
            self.boxCenterPoint = PointF(layoutCenterPoint.x + self.boxSize.width / 2, layoutCenterPoint.y + self.boxSize.height / 2)
            // normalizeTextSize uses the factor of the coordinatesVersion written above.
            self.normalizeTextSize(coordinates)
        }
        else -> {}
    }
    // The same mutated instance is returned, not a copy.
    return self
}

/**
 * LOAD: Recomputes stroke widths and sizes from the annotation config for the current coordinates.
 */
fun BaseAnnotation.scaleAnnotation(coordinates: Coordinates) {
    val self = this
    // The factor comes from the annotation's own stored version, not from the current one.
    val scaleModifier = coordinates.getVersionWidth(self.coordinatesVersion)
    when (self) {
        is PencilAnnotation -> {
            // Positions are kept as they are and only widths are rebuilt. Each raw per-point value
            // is a multiplier on the configured stroke. Example: value 0.5, stroke 8 and factor 2
            // give a width of 8.
            self.smoothPoints = self.rawPoints.map { LinePoint(it.pos, it.value * self.config.stroke * scaleModifier) }
            self.viewStroke = self.config.stroke * scaleModifier
            // The path is rebuilt last, after the points and viewStroke are set.
            self.convertToHollowPath()
        }
        is HighlighterAnnotation -> {
            self.smoothPoints = self.rawPoints.map { LinePoint(it.pos, it.value * self.config.stroke * scaleModifier) }
            self.viewStroke = self.config.stroke * scaleModifier
            self.updatePath()
        }
        is EraserAnnotation -> {
            self.smoothPoints = self.rawPoints.map { LinePoint(it.pos, it.value * self.config.stroke * scaleModifier) }
            self.viewStroke = self.config.stroke * scaleModifier
            self.updatePath()
        }
        is SymbolAnnotation -> {
            self.size = PointF(self.config.scale * scaleModifier, self.config.scale * scaleModifier)
            self.buildCombinedPath()
        }
        is ShapeAnnotation -> {
            self.viewStroke = self.config.stroke * scaleModifier
            // The page width is rounded to whole pixels before the path is rebuilt.
            self.rebuildPath(coordinates.pageSize.width.roundToInt())
        }
        else -> {}
    }
}

/**
 * LOAD: Converts STORE coordinates to SCREEN positions for display.
 * Uses a lambda for transforming store coordinates to screen coordinates.
 */
fun BaseAnnotation.transformAnnotation(coordinates: Coordinates) {
    val self = this
    val toScreenFun = coordinates.toScreenFun(self.coordinatesVersion)
    val storePerScreenWidth = coordinates.getVersionWidth(self.coordinatesVersion)
    when (self) {
        is PencilAnnotation -> {
            // Stored per-point widths are multiplied back into screen widths, reversing the
            // division made when saving. The overall stroke, however, is recomputed from config
            // rather than from the stored width.
            self.smoothPoints = self.points.map { LinePoint(toScreenFun(it.pos), it.value * storePerScreenWidth) }
            self.viewStroke = self.config.stroke * storePerScreenWidth
            self.convertToHollowPath()
        }
        is HighlighterAnnotation -> {
            self.smoothPoints = self.points.map { LinePoint(toScreenFun(it.pos), it.value * storePerScreenWidth) }
            self.viewStroke = self.config.stroke * storePerScreenWidth
            self.updatePath()
        }
        is EraserAnnotation -> {
            self.smoothPoints = self.points.map { LinePoint(toScreenFun(it.pos), it.value * storePerScreenWidth) }
            self.viewStroke = self.config.stroke * storePerScreenWidth
            self.updatePath()
        }
        is SymbolAnnotation -> {
            self.viewCenter = toScreenFun(self.center)
            self.size = PointF(self.config.scale * storePerScreenWidth, self.config.scale * storePerScreenWidth)
            self.buildCombinedPath()
        }
        is ShapeAnnotation -> {
            self.viewStart = toScreenFun(self.startPoint)
            self.viewEnd = toScreenFun(self.endPoint)
            self.viewCenter = toScreenFun(self.centerPoint)
            val boxSize = self.boxSize
            self.viewBox = SizeF(boxSize.width * storePerScreenWidth, boxSize.height * storePerScreenWidth)
            self.viewStroke = self.config.stroke * storePerScreenWidth
            // View points are computed only after start, end, center, box and stroke are set, and
            // before the path is rebuilt from them.
            self.computeViewPoints()
            self.rebuildPath(coordinates.pageSize.width.roundToInt())
        }
        is TextAnnotation -> {
            // The font is scaled first so that measureLayoutSize measures with the current text
            // size. layoutSize is read only after that measurement.
            self.scaleTextFont(coordinates)
            val boxSize = self.boxSize
            self.textBoxSize = SizeF(boxSize.width * storePerScreenWidth, boxSize.height * storePerScreenWidth)
            self.measureLayoutSize(coordinates.context)
            // In V1 data the stored box center is a fraction of content width on both axes. The
            // text center is rebuilt from it by anchoring the layout at the box's top-left corner.
            // Example: box center (0.5, 0.8) with width 1000 gives (500, 800). A 300x100 box puts
            // the corner at (350, 750). A 200x50 layout then has its center at (450, 775), which
            // is stored as (0.45, 0.775).
            if (self.coordinatesVersion == CoordinatesVersion.V1) {
                val boxCenterPoint = self.boxCenterPoint
                val contentWidth = coordinates.contentWidth.toFloat()
                val textBoxCenterPoint = PointF(boxCenterPoint.x * contentWidth, boxCenterPoint.y * contentWidth)
                val textBoxTopLeft = PointF(
                    textBoxCenterPoint.x - self.textBoxSize.width / 2, textBoxCenterPoint.y - self.textBoxSize.height / 2,
                )
                val layoutCenterPoint = PointF(
                    textBoxTopLeft.x + self.layoutSize.width / 2, textBoxTopLeft.y + self.layoutSize.height / 2,
                )
                self.textCenterPoint = PointF(layoutCenterPoint.x / coordinates.contentWidth, layoutCenterPoint.y / coordinates.contentWidth)
            } else if (self.coordinatesVersion == CoordinatesVersion.V2) {
                // For V2 the box keeps its width but takes the measured layout height.
                self.textBoxSize = SizeF(self.textBoxSize.width, self.layoutSize.height)
            }
            self.layoutCenter = toScreenFun(self.textCenterPoint)
            val layoutTopLeft = PointF(
                self.layoutCenter.x - self.layoutSize.width / 2, self.layoutCenter.y - self.layoutSize.height / 2,
            )
            // On screen the box again shares the layout's top-left corner, so its center is that
            // corner plus half the box size.
            val layoutCenterPoint = PointF(
                layoutTopLeft.x + self.textBoxSize.width / 2, layoutTopLeft.y + self.textBoxSize.height / 2,
            )
            self.textCenter = layoutCenterPoint
            self.buildPath()
        }
        else -> {}
    }
}

/**
 * Maps all four stored corners through the link's version-specific screen function and rebuilds
 * the path only after every corner is set.
 */
fun LinkAnnotation.transformLink(coordinates: Coordinates) {
    val self = this
    val toScreenFun = coordinates.toScreenFun(self.coordinatesVersion)
    self.pathTopLeft = toScreenFun(self.topLeftPoint)
    self.pathTopRight = toScreenFun(self.topRightPoint)
    self.pathBottomLeft = toScreenFun(self.bottomLeftPoint)
    self.pathBottomRight = toScreenFun(self.bottomRightPoint)
    self.updatePath()
}

// ============================================================
// JumpButton extension functions
// ============================================================

/**
 * Converts a stored JumpButton from store to screen coordinates.
 */
fun JumpButton.transformJumpButton(coordinates: Coordinates) {
    val self = this
    // Jump buttons use their own store and screen functions instead of the annotation ones.
    val toScreenFun = coordinates.toJumpButtonScreenFun(self.coordinatesVersion)
    self.screenSourceCenterPoint = toScreenFun(self.sourceButtonPoint)
    self.screenTargetCenterPoint = toScreenFun(self.targetButtonPoint)
}

/**
 * Updates the version and stores the source button position in store coordinates.
 */
fun JumpButton.applyButtonStartPoint(
    coordinates: Coordinates,
    coordinatesVersion: CoordinatesVersion = SyncConstants.currentVersion,
) {
    val self = this
    // A button has a single version tag, so the target point is re-expressed in the new version
    // before the tag changes. It goes store to screen with the old version, then screen to store
    // with the new one. This must run before the next line overwrites the old version.
    if (self.coordinatesVersion != coordinatesVersion) {
        self.targetButtonPoint = coordinates.toJumpButtonStoreFun(coordinatesVersion)(
            coordinates.toJumpButtonScreenFun(self.coordinatesVersion)(self.targetButtonPoint),
        )
    }
    self.coordinatesVersion = coordinatesVersion
    self.sourceButtonPoint = coordinates.toJumpButtonStoreFun(coordinatesVersion)(self.screenSourceCenterPoint)
}

/**
 * Updates the version and stores the target button position in store coordinates.
 */
fun JumpButton.applyButtonEndPoint(
    coordinates: Coordinates,
    coordinatesVersion: CoordinatesVersion = SyncConstants.currentVersion,
) {
    val self = this
    // Mirrors applyButtonStartPoint: the source point is converted to the new version before the
    // tag is replaced.
    if (self.coordinatesVersion != coordinatesVersion) {
        self.sourceButtonPoint = coordinates.toJumpButtonStoreFun(coordinatesVersion)(
            coordinates.toJumpButtonScreenFun(self.coordinatesVersion)(self.sourceButtonPoint),
        )
    }
    self.coordinatesVersion = coordinatesVersion
    self.targetButtonPoint = coordinates.toJumpButtonStoreFun(coordinatesVersion)(self.screenTargetCenterPoint)
}

// ============================================================
// TextAnnotation extension functions
// ============================================================

/**
 * Applies a new TextAnnotationConfig, rescales its font against the
 * current coordinates and recalculates measurements via the provided Context.
 */
fun TextAnnotation.applyTextConfig(newConfig: TextAnnotationConfig, coordinates: Coordinates, context: Context) {
    val self = this
    // The config is assigned first because scaleTextFont reads config.size. The box height and
    // layout center are then recomputed with the new text size.
    self.config = newConfig
    self.scaleTextFont(coordinates)
    self.fitTextBoxHeight(context)
    self.updateLayoutCenter(context)
}

/**
 * Stores text size in storedTextSize; this is the inverse of scaleTextFont.
 */
fun TextAnnotation.normalizeTextSize(coordinates: Coordinates) {
    val self = this
    val storePerScreenWidth = coordinates.getVersionWidth(self.coordinatesVersion)
    // 0.00078125 == 1 / 1280
    self.storedTextSize = self.textSize / storePerScreenWidth / 0.00078125f
}

/**
 * The screen font size grows linearly with both config.size and the width factor of the
 * annotation's current version, so that version must be set before this is called.
 */
fun TextAnnotation.scaleTextFont(coordinates: Coordinates) {
    val self = this
    val storePerScreenWidth = coordinates.getVersionWidth(self.coordinatesVersion)
    // 0.00078125 == 1 / 1280
    self.textSize = self.config.size * storePerScreenWidth * 0.00078125f
}
