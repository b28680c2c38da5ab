/*
 * Turns touch events into edits of jump buttons' source markers. A press on a marker starts a
 * drag. Each move shifts that marker, keeps it inside pageRect and reports it through onMove, and
 * the release reports it once through onUpdate. A release that follows no drag removes the button
 * whose delete icon lies under the finger, and a long press reports the button together with the
 * raw screen point. draggedButton and touchDownPoint carry state from one event to the next, and
 * setJumpButtons must supply the list before any hit test can match.
 */
package com.lantato.app.presentation.pdf.jump.io

import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import com.lantato.core.ext.android.toPointF
import com.lantato.core.ext.android.toRawPointF
import com.lantato.data.db.JumpButton

class SourceButtonsEditInputHandler(
    private val dimens: JumpButtonsDimens,
    onMove: (JumpButton) -> Unit,
    onUpdate: (JumpButton) -> Unit,
    onRemove: (JumpButton) -> Unit,
    onLongPress: (absolutePoint: Point, button: JumpButton) -> Unit,
) : JumpButtonsEditInputHandler() {

    private var draggedButton: JumpButton? = null
    private val moveListener = onMove
    private val updateListener = onUpdate
    private val removeListener = onRemove
    private val longPressListener = onLongPress
    private var jumpButtons = emptyList<JumpButton>()
    private val touchDownPoint = PointF()

    /**
     * Gets every event from handleTouch, so it can time long presses while this class handles
     * down, move and up itself.
     */
    private val gestureDetector = GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            getSourceButtonAtCoordinates(e.toPointF())?.let { button ->
                val apt = e.toRawPointF()
                // The raw point is the position on the screen, not in the view, and is truncated
                // to whole pixels for the listener.
                longPressListener(Point(apt.x.toInt(), apt.y.toInt()), button)
            }
        }
    })

    /**
     * Only buttons whose userId is in selfUserIds can be hit. They are sorted newest first, so
     * where markers overlap the most recently created one wins. Example: with center (100,200),
     * buttonOffset (-20,-20) and buttonSize 40x40, the hit rect is x 80..120 and y 180..220.
     */
    private fun getSourceButtonAtCoordinates(point: PointF) =
        jumpButtons
            .filter { selfUserIds.contains(it.userId) }
            .sortedByDescending { it.createdAt }
            .find {
                val center = it.screenSourceCenterPoint
                val offset = dimens.buttonOffset
                val topLeft = PointF(center.x + offset.x, center.y + offset.y)
                val size = dimens.buttonSize
                RectF(
                    topLeft.x,
                    topLeft.y,
                    topLeft.x + size.width,
                    topLeft.y + size.height,
                ).contains(point.x, point.y)
            }

    /**
     * The delete icon's rect is placed relative to the button's top-left corner, shifted by
     * deleteIconPosition and sized by deleteIconSize. It uses the same ownership filter and
     * newest-first order as the button hit test.
     */
    private fun getSourceButtonDeleteMarkerAtCoordinates(point: PointF) =
        jumpButtons
            .filter { selfUserIds.contains(it.userId) }
            .sortedByDescending { it.createdAt }
            .find {
                val center = it.screenSourceCenterPoint
                val offset = dimens.buttonOffset
                val buttonTopLeft = PointF(center.x + offset.x, center.y + offset.y)
                val markerPosition = dimens.deleteIconPosition
                val markerTopLeft = PointF(
                    buttonTopLeft.x + markerPosition.x,
                    buttonTopLeft.y + markerPosition.y,
                )
                val size = dimens.deleteIconSize
                RectF(
                    markerTopLeft.x,
                    markerTopLeft.y,
                    markerTopLeft.x + size.width,
                    markerTopLeft.y + size.height,
                ).contains(point.x, point.y)
            }

    /**
     * A miss leaves draggedButton null, so later moves change nothing until the next press.
     */
    private fun handleActionDown(event: MotionEvent) {
        touchDownPoint.set(event.toPointF())
        getSourceButtonAtCoordinates(touchDownPoint)?.let {
            draggedButton = it
        }
    }

    /**
     * The delta is measured from the previous event, not from the first press, because
     * touchDownPoint is reset after every move. Example: a press at (50,50) followed by a move to
     * (55,48) shifts the center by (5,-2).
     */
    private fun handleActionMove(event: MotionEvent) {
        draggedButton?.let {
            val startPoint = it.screenSourceCenterPoint
            val touchCurrentPoint = event.toPointF()
            val delta = PointF(
                touchCurrentPoint.x - touchDownPoint.x,
                touchCurrentPoint.y - touchDownPoint.y,
            )
            val endPoint = PointF(startPoint.x + delta.x, startPoint.y + delta.y)

            // The bounds keep the center at least half a button from each edge of pageRect.
            // coerceIn throws if pageRect is narrower or shorter than one button.
            val left = pageRect.left + dimens.buttonSize.width / 2
            val right = pageRect.right - dimens.buttonSize.width / 2
            val top = pageRect.top + dimens.buttonSize.height / 2
            val bottom = pageRect.bottom - dimens.buttonSize.height / 2

            // The button takes the new PointF object, and its coordinates are then clamped in
            // place.
            it.screenSourceCenterPoint = endPoint
            it.screenSourceCenterPoint.x = endPoint.x.coerceIn(left, right)
            it.screenSourceCenterPoint.y = endPoint.y.coerceIn(top, bottom)

            moveListener(it)
        }
        // This runs even when no button is dragged, so the next delta always starts from the
        // latest finger position.
        touchDownPoint.set(event.toPointF())
    }

    /**
     * ACTION_CANCEL also lands here, so a cancelled drag is still committed through
     * updateListener. A removal happens only when the press did not land on a button body.
     */
    private fun handleActionUp(event: MotionEvent) {
        if (draggedButton != null) {
            draggedButton?.let {
                updateListener(it)
            }
        } else {
            getSourceButtonDeleteMarkerAtCoordinates(event.toPointF())?.let {
                removeListener(it)
            }
        }
        draggedButton = null
    }

    fun setJumpButtons(jumpButtons: List<JumpButton>) {
        this.jumpButtons = jumpButtons
    }

    /**
     * Every event is consumed by returning true, so the view keeps receiving the rest of the
     * gesture.
     */
    override fun handleTouch(event: MotionEvent, value: Float): Boolean {
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            ACTION_DOWN -> handleActionDown(event)
            ACTION_MOVE -> { handleActionMove(event); return true }
            ACTION_UP, ACTION_CANCEL -> {
                handleActionUp(event)
            }
        }
        return true
    }
}
