/*
 * Lets the user drag the target frames of their own jump buttons within the page. A press inside a
 * frame selects it, and each move shifts its center by the finger's movement since the last event.
 * The center is clamped so the whole frame stays inside pageRect, and onMove is reported. The
 * release or a cancel reports the frame once through onUpdate, and a long press reports the button
 * with the raw screen point. setJumpButtons must supply the list before any hit test can match.
 */
package com.lantato.app.presentation.pdf.jump.io

import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.SizeF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import com.lantato.core.ext.android.toPointF
import com.lantato.core.ext.android.toRawPointF
import com.lantato.data.db.JumpButton

class TargetButtonsEditInputHandler(
    private val dimens: JumpButtonsDimens,
    onMove: (JumpButton) -> Unit,
    onUpdate: (JumpButton) -> Unit,
    onLongPress: (absolutePoint: Point, button: JumpButton) -> Unit,
) : JumpButtonsEditInputHandler() {

    private var draggedButton: JumpButton? = null
    private val moveListener = onMove
    private val updateListener = onUpdate
    private val longPressListener = onLongPress
    private var jumpButtons: List<JumpButton> = emptyList()
    private val touchDownPoint = PointF()

    private val gestureDetector = GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            getTargetButtonAtCoordinates(e.toPointF())?.let { button ->
                val apt = e.toRawPointF()
                longPressListener(Point(apt.x.toInt(), apt.y.toInt()), button)
            }
        }
    })

    /**
     * The frame is centered on screenTargetCenterPoint. Example: center (100,100) with frameSize
     * 60x40 gives a hit rect of x 70..130 and y 80..120. Only buttons whose userId is in
     * selfUserIds are tested, newest first, so the most recent overlapping frame wins.
     */
    private fun getTargetButtonAtCoordinates(point: PointF) =
        jumpButtons
            .filter { selfUserIds.contains(it.userId) }
            .sortedByDescending { it.createdAt }
            .find {
                val center = it.screenTargetCenterPoint
                val rightBottomFrameSize = SizeF(
                    dimens.frameSize.width / 2,
                    dimens.frameSize.height / 2,
                )
                val leftTop = PointF(
                    center.x - rightBottomFrameSize.width,
                    center.y - rightBottomFrameSize.height,
                )
                val size = dimens.frameSize
                RectF(
                    leftTop.x,
                    leftTop.y,
                    leftTop.x + size.width,
                    leftTop.y + size.height,
                ).contains(point.x, point.y)
            }

    private fun handleActionDown(event: MotionEvent) {
        touchDownPoint.set(event.toPointF())
        getTargetButtonAtCoordinates(event.toPointF())?.let {
            draggedButton = it
        }
    }

    /**
     * The delta runs from the previous event, because touchDownPoint is reset at the end of every
     * move.
     */
    private fun handleActionMove(event: MotionEvent) {
        draggedButton?.let {
            val startPoint = it.screenTargetCenterPoint
            val touchCurrentPoint = event.toPointF()
            val delta = PointF(
                touchCurrentPoint.x - touchDownPoint.x,
                touchCurrentPoint.y - touchDownPoint.y,
            )
            val endPoint = PointF(startPoint.x + delta.x, startPoint.y + delta.y)

            // Clamping by half the frame keeps the whole frame inside pageRect. coerceIn throws if
            // the page is smaller than the frame.
            val left = pageRect.left + dimens.frameSize.width / 2
            val right = pageRect.right - dimens.frameSize.width / 2
            val top = pageRect.top + dimens.frameSize.height / 2
            val bottom = pageRect.bottom - dimens.frameSize.height / 2

            // The button takes the new PointF object, and its coordinates are then clamped in
            // place.
            it.screenTargetCenterPoint = endPoint
            it.screenTargetCenterPoint.x = endPoint.x.coerceIn(left, right)
            it.screenTargetCenterPoint.y = endPoint.y.coerceIn(top, bottom)

            moveListener(it)
        }
        touchDownPoint.set(event.toPointF())
    }

    /**
     * Called for both ACTION_UP and ACTION_CANCEL. Only a press that started on a frame produces
     * an update.
     */
    private fun handleActionUp() {
        if (draggedButton != null) {
            draggedButton?.let {
                updateListener(it)
            }
        }
        draggedButton = null
    }

    fun setJumpButtons(jumpButtons: List<JumpButton>) {
        this.jumpButtons = jumpButtons
    }

    override fun handleTouch(event: MotionEvent, value: Float): Boolean {
        // Let the gestureDetector handle gestures first.
        gestureDetector.onTouchEvent(event)

        // The when branches run after the detector has seen the event, and every event is consumed
        // by returning true.
        when (event.action) {
            ACTION_DOWN -> handleActionDown(event)
            ACTION_MOVE -> { handleActionMove(event); return true }
            ACTION_UP, ACTION_CANCEL -> { handleActionUp() }
        }
        return true
    }
}
