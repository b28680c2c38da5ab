/*
 * Turns single-finger drags on the page into updates of the crop rectangle held in viewport,
 * either moving one corner or shifting the whole rectangle. Each pointer-0 move copies the
 * committed viewport into cropRect and applies the finger delta since the last event. It then
 * clamps the result to the rotated page's bounding box and pulls edges that still fall outside the
 * rotated page outline back onto it. Only a changed result at least minCropSize wide and tall is
 * written back to viewport and reported through onCropRectUpdate. The page outline, bounding box
 * and corners are rebuilt whenever setSize or setRotation runs, so constraints follow the latest
 * page geometry.
 */
package com.lantato.app.presentation.pdf.edit.io

import android.content.Context
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.SizeF
import android.view.MotionEvent
import com.lantato.app.R
import com.lantato.core.RectPointF
import com.lantato.core.docview.BaseInputHandler
import com.lantato.core.ext.android.geometry.distanceTo

class CropRectInputHandler(
    context: Context,
    private val onCropRectUpdate: (newRect: RectF) -> Unit,
    private val onStartDragging: () -> Unit,
    private val onStopDragging: () -> Unit
) : BaseInputHandler() {

    /**
     * Area grabbed by the current drag; null when no drag is active, which also makes handleTouch
     * return false.
     */
    private var selectedArea: CropRectControlArea? = null

    /**
     * Position of pointer 0 at its previous event, so each move's delta is incremental rather than
     * measured from the touch-down point.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f

    private val cornerBraceLength =
        context.resources.getDimension(R.dimen.pdf_edit_corner_brace_length)
    private val minCropSize =
        context.resources.getDimension(R.dimen.pdf_edit_crop_rect_min_size)

    /**
     * Scratch rectangle rebuilt from viewport on every move; viewport only changes when this
     * passes isCropRectValid.
     */
    private val cropRect = RectF()

    private val pageSize get() = size
    private val pageRotation get() = rotation
    /**
     * Page geometry depends on both size and rotation, so a change to either rebuilds it.
     */
    override fun setSize(size: SizeF) { super.setSize(size); refreshPageGeometry() }
    override fun setRotation(degrees: Float) { super.setRotation(degrees); refreshPageGeometry() }

    /**
     * Axis-aligned bounding box of the rotated page, used for the first, coarse clamp.
     */
    private val pageBounds = RectF()

    /**
     * Outline of the rotated page, used by isRectOutsidePage to test edge strips against the true
     * page shape.
     */
    private val clipPath = Path()

    private val pageCorners = RectPointF()

    private val rotationMatrix = Matrix()

    /**
     * For each rotated page edge, the x where it crosses the crop's top and bottom lines;
     * clampLeft and clampRight choose among these.
     */
    private fun sampleXsAtTopBottom(): List<Float> =
        pageCorners.getEdges()
            .flatMap { listOf(
                it.xForY(cropRect.top),
                it.xForY(cropRect.bottom)
            )}

    private fun sampleYsAtLeftRight(): List<Float> =
        pageCorners.getEdges()
            .flatMap { listOf(
                it.yForX(cropRect.left),
                it.yForX(cropRect.right)
            )}

    /**
     * Picks the nearest crossing at or right of the current left, so the edge moves inward onto
     * the outline. E.g. left 10 with samples 5, 30 and 200 gives 30; with no sample at or right of
     * left, left stays as it is. clampTop works the same way, and clampRight and clampBottom take
     * the largest sample at or inside their edge.
     */
    private fun clampLeft(): Float =
        sampleXsAtTopBottom().filter { it >= cropRect.left }.minOrNull() ?: cropRect.left

    private fun clampTop(): Float =
        sampleYsAtLeftRight().filter { it >= cropRect.top }.minOrNull() ?: cropRect.top

    private fun clampRight(): Float =
        sampleXsAtTopBottom().filter { it <= cropRect.right }.maxOrNull() ?: cropRect.right

    private fun clampBottom(): Float =
        sampleYsAtLeftRight().filter { it <= cropRect.bottom }.maxOrNull() ?: cropRect.bottom

    /**
     * Viewport is what hitTestControlArea, isCropRectValid and the next move start from, so
     * writing it is what makes a change persist.
     */
    private fun commitCropRect() {
        viewport.set(cropRect)
        onCropRectUpdate(viewport)
    }

    /**
     * Corners are tested in the order top-left, top-right, bottom-left, bottom-right, and the
     * first within cornerBraceLength wins, so on a rect smaller than two brace lengths the earlier
     * corner takes the touch. A touch inside the rect but away from the corners moves the whole
     * rect; a touch outside returns null and no drag starts.
     */
    private fun hitTestControlArea(x: Float, y: Float): CropRectControlArea? {
        val touchPoint = PointF(x, y)
        val cornerPoint = PointF(viewport.left, viewport.top)

        if (touchPoint.distanceTo(cornerPoint) <= cornerBraceLength) {
            return CropRectControlArea.TOP_LEFT
        }
        cornerPoint.set(viewport.right, viewport.top)
        if (touchPoint.distanceTo(cornerPoint) <= cornerBraceLength) {
            return CropRectControlArea.TOP_RIGHT
        }
        cornerPoint.set(viewport.left, viewport.bottom)
        if (touchPoint.distanceTo(cornerPoint) <= cornerBraceLength) {
            return CropRectControlArea.BOTTOM_LEFT
        }
        cornerPoint.set(viewport.right, viewport.bottom)
        if (touchPoint.distanceTo(cornerPoint) <= cornerBraceLength) {
            return CropRectControlArea.BOTTOM_RIGHT
        }

        if (viewport.contains(touchPoint.x, touchPoint.y)) {
            return CropRectControlArea.OTHER
        }

        return null
    }

    private fun touchesAnyEdge(): Boolean {
        return touchesLeftEdge() || touchesTopEdge() || touchesRightEdge() || touchesBottomEdge()
    }

    /**
     * Intersects the given rectangle with the rotated page outline and reports true when nothing
     * overlaps.
     */
    private fun isRectOutsidePage(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ): Boolean {
        val probePath = Path()
        probePath.addRect(left, top, right, bottom, Path.Direction.CW)
        probePath.op(clipPath, Path.Op.INTERSECT)
        return probePath.isEmpty
    }

    /**
     * Tests a one-unit-wide strip along the crop's left side and reports true when that strip is
     * wholly off the page, as when the side lies beyond a rotated page's slanted edge. The other
     * three sides use the same one-unit strip on their own side.
     */
    private fun touchesLeftEdge(): Boolean {
        return isRectOutsidePage(cropRect.left, cropRect.top, cropRect.left + 1, cropRect.bottom)
    }

    private fun touchesTopEdge(): Boolean {
        return isRectOutsidePage(cropRect.left, cropRect.top, cropRect.right, cropRect.top + 1)
    }

    private fun touchesRightEdge(): Boolean {
        return isRectOutsidePage(cropRect.right - 1, cropRect.top, cropRect.right, cropRect.bottom)
    }

    private fun touchesBottomEdge(): Boolean {
        return isRectOutsidePage(cropRect.left, cropRect.bottom - 1, cropRect.right, cropRect.bottom)
    }

    /**
     * Rejects unchanged rects and any rect under minCropSize on either side. A corner dragged past
     * its opposite corner gives a negative width or height and is rejected as well.
     */
    private fun isCropRectValid(): Boolean =
        cropRect != viewport &&
                cropRect.width() >= minCropSize &&
                cropRect.height() >= minCropSize

    /**
     * Clamps to pageBounds first. When the whole rect is moving, clamping would shrink it, so any
     * axis that lost size reverts to the committed span. E.g. a 100-wide rect at left 0 dragged by
     * -20 gets left -20, clamps to 0 with width 80, and snaps back to viewport's left and right.
     */
    private fun clampCropRectToPage() {
        cropRect.set(
            (cropRect.left).coerceAtLeast(pageBounds.left),
            (cropRect.top).coerceAtLeast(pageBounds.top),
            (cropRect.right).coerceAtMost(pageBounds.right),
            (cropRect.bottom).coerceAtMost(pageBounds.bottom)
        )
        if (selectedArea != CropRectControlArea.OTHER) return
        if (cropRect.width() < viewport.width()) {
            cropRect.left = viewport.left
            cropRect.right = viewport.right
        }
        if (cropRect.height() < viewport.height()) {
            cropRect.top = viewport.top
            cropRect.bottom = viewport.bottom
        }
    }

    private fun constrainCropRect() {
        // Corner drags pull each off-page side inward to its clamp value, which may shrink the
        // rect.
        if (selectedArea != CropRectControlArea.OTHER) {
            if (touchesLeftEdge()) {
                cropRect.left = clampLeft()
            }
            if (touchesTopEdge()) {
                cropRect.top = clampTop()
            }
            if (touchesRightEdge()) {
                cropRect.right = clampRight()
            }
            if (touchesBottomEdge()) {
                cropRect.bottom = clampBottom()
            }
            return
        }
        // For a whole-rect move, off-page sides shift the rect by the clamp distance instead,
        // which keeps its size.
        if (touchesLeftEdge()) {
            cropRect.offset(clampLeft() - cropRect.left, 0f)
        }
        if (touchesTopEdge()) {
            cropRect.offset(0f, clampTop() - cropRect.top)
        }
        if (touchesRightEdge()) {
            cropRect.offset(clampRight() - cropRect.right, 0f)
        }
        if (touchesBottomEdge()) {
            cropRect.offset(0f, clampBottom() - cropRect.bottom)
        }
        // If shifting still leaves a side off the page, that axis reverts to the committed
        // viewport span, cancelling the move along it.
        if (touchesLeftEdge() || touchesRightEdge()) {
            cropRect.left = viewport.left
            cropRect.right = viewport.right
        }
        if (touchesTopEdge() || touchesBottomEdge()) {
            cropRect.top = viewport.top
            cropRect.bottom = viewport.bottom
        }
    }

    /**
     * Outline, corners and bounds start as the unrotated page at the origin and are then all
     * rotated about the page centre, so they match the displayed page.
     */
    private fun refreshPageGeometry() {
        val pageWidth = pageSize.width
        val pageHeight = pageSize.height
        pageBounds.set(0f, 0f, pageWidth, pageHeight)
        clipPath.reset()
        clipPath.addRect(pageBounds, Path.Direction.CW)
        pageCorners.setRect(0f, 0f, pageWidth, pageHeight)
        rotationMatrix.setRotate(pageRotation, pageWidth / 2f, pageHeight / 2f)
        // mapRect replaces pageBounds with the bounding box of the rotated rectangle, which is
        // larger than the page at angles that are not multiples of 90 degrees.
        rotationMatrix.mapRect(pageBounds)
        clipPath.transform(rotationMatrix)
        pageCorners.transform(rotationMatrix)
    }

    /**
     * The delta is added to the two sides meeting at the grabbed corner; side order is not
     * enforced here but by the width and height check in isCropRectValid.
     */
    private fun moveCropRectCorner(x: Float, y: Float) {
        when(selectedArea) {
            CropRectControlArea.TOP_LEFT -> {
                cropRect.left += x
                cropRect.top += y
            }
            CropRectControlArea.TOP_RIGHT -> {
                cropRect.right += x
                cropRect.top += y
            }
            CropRectControlArea.BOTTOM_LEFT -> {
                cropRect.left += x
                cropRect.bottom += y
            }
            CropRectControlArea.BOTTOM_RIGHT -> {
                cropRect.right += x
                cropRect.bottom += y
            }
            CropRectControlArea.OTHER -> {
                cropRect.offset(x, y)
            }
            null -> {}
        }
    }

    /**
     * Only pointer id 0 drives a drag and other fingers are ignored; the return value reports
     * whether a drag is active.
     */
    override fun handleTouch(event: MotionEvent, scale: Float): Boolean {
        val action = event.actionMasked
        val index = event.actionIndex
        val x = event.x
        val y = event.y

        when(action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                if (event.getPointerId(index) == 0) {
                    selectedArea = hitTestControlArea(x, y)
                    if (selectedArea != null) {
                        onStartDragging()
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                if (event.getPointerId(index) == 0 && selectedArea != null) {
                    selectedArea = null
                    onStopDragging()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (selectedArea != null) {
                    selectedArea = null
                    onStopDragging()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.getPointerId(index) == 0 && selectedArea != null) {
                    // When a move is rejected its delta is dropped, because touchStart advances
                    // regardless and cropRect is rebuilt from viewport on the next event.
                    val deltaX = x - touchStartX
                    val deltaY = y - touchStartY
                    cropRect.set(viewport)
                    moveCropRectCorner(deltaX, deltaY)
                    clampCropRectToPage()
                    if (touchesAnyEdge()) {
                        constrainCropRect()
                    }
                    if (isCropRectValid()) {
                        commitCropRect()
                    }
                }
            }
        }
        // Recorded on every pointer-0 event, including the down, so the first move's delta is
        // measured from the touch-down point.
        if (event.getPointerId(index) == 0) {
            touchStartX = x
            touchStartY = y
        }
        return selectedArea != null
    }
}
