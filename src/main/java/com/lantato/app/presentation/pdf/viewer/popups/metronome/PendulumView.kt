/*
 * Draws a metronome dial with a quarter-circle sector, a hand that swings across it and a round
 * tap button, and turns taps on that button into intervals. start records a period and a start
 * time, and each onDraw computes the hand angle from the elapsed time. While the metronome runs or
 * a tap window is open, onDraw asks for another frame, so the view keeps redrawing itself. A first
 * tap inside the button opens a three-second window, and each later tap in that window reports the
 * time since the previous tap through onSecondTapClick.
 */
package com.lantato.app.presentation.pdf.viewer.popups.metronome

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.lantato.app.R
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.createPaint
import com.lantato.core.ext.android.createTextPaint
import com.lantato.core.ext.android.toPointF
import com.lantato.core.ext.android.geometry.buildPath
import com.lantato.core.ext.android.geometry.distanceTo
import kotlin.math.cos
import kotlin.math.sin

class PendulumView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val whitePaint = createPaint(1) {
        style = Paint.Style.FILL
        strokeWidth = 1f
        color = Color.WHITE
    }

    private val strokePaint = createPaint(1) {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = context.contextColor(R.color.color_primary)
    }

    private val ripplePaint = createPaint(1) {
        style = Paint.Style.FILL
        strokeWidth = 1f
        color = context.contextColor(R.color.lantato_blue_half_transparent)
    }

    private val swingPaint = createPaint(1) {
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = 1f
        color = context.contextColor(R.color.color_primary)
    }

    private val arcPaint = createPaint(1) {
        style = Paint.Style.FILL_AND_STROKE
        color = context.contextColor(R.color.color_metronome_arc)
    }

    /**
     * Lazy because it needs circleRadius, which needs a measured width.
     */
    private val textPaint by lazy {
        createTextPaint(0) {
            color = Color.BLACK
            textSize = circleRadius * 0.5f
            textAlign = Paint.Align.CENTER
        }
    }

    private var running = false

    private val interpolator = DecelerateInterpolator()

    /**
     * The lazy geometry values are computed from measuredWidth and measuredHeight on first access,
     * so they must not be read before layout, and they stay fixed if the view is resized later.
     */
    private val circleCenter by lazy { PointF(measuredWidth * 0.5f, measuredHeight * 0.8f) }

    private val circleRadius by lazy { measuredWidth * 0.1f }

    private val circleRadiusSquared by lazy { circleRadius * circleRadius }

    private val arcRadius by lazy { measuredWidth * 0.4f }

    private var period = 0L

    private var startTime = 0L

    private var lastTapTime = 0L

    var onSecondTapClick: (delay: Long) -> Unit = {}

    /**
     * The path goes from the center out to the start angle, along the arc, then back to the
     * center. A sweep of 0 reduces it to a single radius line, which is how the hand is drawn.
     */
    private fun drawSector(canvas: Canvas, center: PointF, radius: Float, startAngle: Float, sweep: Float, paint: Paint) {
        val rectF = RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius)

        val angleRad = Math.toRadians(startAngle.toDouble()).toFloat()

        val path = buildPath {
            moveTo(center.x, center.y)

            lineTo(
                center.x + radius * cos(angleRad),
                center.y + radius * sin(angleRad)
            )

            arcTo(rectF, startAngle, sweep)

            lineTo(center.x, center.y)
        }

        canvas.drawPath(path, paint)
    }

    /**
     * invalidate starts the redraw loop, which onDraw then keeps alive while running is true.
     */
    fun start(period: Long) {
        this.period = period
        startTime = System.currentTimeMillis()
        running = true
        invalidate()
    }

    /**
     * No invalidate here: the frame already posted by onDraw redraws the hand at rest and ends the
     * loop unless a tap window is open.
     */
    fun stop() {
        running = false
    }

    private val currentAngle: Float
        get() {
            if (!running || period == 0L) return 225f
            // Gives a triangle wave from 0 to 2 and back. With period 500 and 1750 ms elapsed,
            // 1750 % 1000 = 750 and 750 / 500 = 1.5, which folds to 0.5, giving 225 + 45 = 270
            // degrees, the top of the arc.
            val absCos = ((System.currentTimeMillis() - startTime).toInt() % (2 * period)).toFloat() / period
            return 225f + (if (absCos < 1) absCos else (2 - absCos)) * 90f
        }

    private val tapProgress: Float
        get() {
            if (lastTapTime == 0L) return 0f
            // Elapsed time is capped at 3000 ms and scaled to 0..1. At 1500 ms, 0.5 eases to 1 -
            // (1 - 0.5)² = 0.75 of the ripple radius.
            val passed = (System.currentTimeMillis() - lastTapTime).coerceAtMost(3000L).toFloat() / 3000L
            return interpolator.getInterpolation(passed)
        }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Closes the tap window once it is older than three seconds. A tap after that counts as a
        // first tap and does not report an interval.
        if (System.currentTimeMillis() - lastTapTime > 3000L) {
            lastTapTime = 0L
        }

        // arc
        drawSector(canvas, circleCenter, arcRadius, 225f, 90f, arcPaint)
        // swing
        drawSector(canvas, circleCenter, arcRadius * 0.9f, currentAngle, 0f, swingPaint)
        // circle
        canvas.drawCircle(circleCenter.x, circleCenter.y, circleRadius, whitePaint)
        canvas.drawCircle(circleCenter.x, circleCenter.y, circleRadius, strokePaint)
        canvas.drawCircle(circleCenter.x, circleCenter.y, circleRadius * tapProgress, ripplePaint)
        canvas.drawText(context.getString(R.string.tap), circleCenter.x, circleCenter.y + textPaint.textSize / 2, textPaint)

        // postInvalidate schedules the next frame, so the animation runs only while one of these
        // conditions holds.
        if (running || lastTapTime > 0L) {
            postInvalidate()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // The.distanceTo(result) is compared with the squared radius, not the radius.
        if (event.action == MotionEvent.ACTION_DOWN &&
            event.toPointF().distanceTo(circleCenter) < circleRadiusSquared
        ) {
            val cur = System.currentTimeMillis()
            // A first tap only opens the window and starts the ripple. A later tap reports the
            // interval and restarts the window from now.
            if (lastTapTime == 0L) {
                lastTapTime = cur
                invalidate()
            } else {
                onSecondTapClick.invoke(cur - lastTapTime)
                lastTapTime = System.currentTimeMillis()
            }
            return true
        }

        return super.onTouchEvent(event)
    }

    companion object

}
