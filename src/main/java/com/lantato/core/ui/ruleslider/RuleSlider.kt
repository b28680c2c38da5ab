/*
 * Draws a horizontal ruler whose ticks scroll under a fixed centre mark: the current value always
 * sits at the view's horizontal centre, and horizontal drags move the scale to change the value.
 * Every change goes through applyValue, which clamps to valueFrom..valueTo, snaps values near the
 * origin to originValue and invalidates. The value setter and the drag handling then notify change
 * listeners with fromUser false or true. onSizeChanged records the width that onDraw lays ticks
 * out in, and onMeasure fixes the height.
 */
package com.lantato.core.ui.ruleslider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.graphics.toColorInt

import com.lantato.R
import com.lantato.core.ext.android.dimens.dpToPx
import com.lantato.core.ext.android.dimens.spToPx

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A view that displays a slider over a labeled tick scale.
 *
 * Attributes
 * app:rs_valueFrom
 * Sets the slider's minimum value.
 *
 * app:rs_valueTo
 * Sets the slider's maximum value.
 *
 * app:rs_value
 * Sets the slider's value.
 *
 */
class RuleSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    companion object

    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * X of pointer 0 at the previous event; each move turns the distance from it into a value
     * change.
     */
    private var lastTouchX = 0f

    /**
     * 原点
     */
    var originValue: Float = 0f

    /**
     * 原点吸附范围，在原点-该值 ~ 原点+该值之间的值吸附到原点
     */
    var originStickyValue: Float = 0.4f

    /**
     * 最小值
     */
    var valueFrom: Float = -45f

    /**
     * 最大值
     */
    var valueTo: Float = 45f

    /**
     * Starts at originValue's initial 0; assigning originValue later does not move it.
     */
    private var currentValue: Float = originValue

    /**
     * 当前值
     */
    var value: Float
        get() = currentValue
        set(value) {
            // Programmatic changes report fromUser false, and only when clamping and snapping
            // actually changed the value.
            if (applyValue(value)) {
                notifyValueChanged(currentValue, false)
            }
        }

    private val touchListeners = mutableListOf<OnSliderTouchListener>()
    private val changeListeners = mutableListOf<OnChangeListener>()
    private var labelFormatter: LabelFormatter? = null

    /**
     * 小刻度间距
     */
    var shortTickGap = 2f
    /**
     * 大刻度间距
     */
    var longTickGap = 20f

    /**
     * 刻度间距
     */
    var tickInterval = 12.dpToPx();
    /**
     * 刻度高度
     */
    var tickHeight = 12.dpToPx();
    /**
     * 原点刻度高度
     */
    var currTickHeight = 22.dpToPx();
    /**
     * 刻度宽度
     */
    var tickWidth = 1.dpToPx();

    /**
     * 小刻度透明度
     */
    var shortTickAlpha = 127;
    /**
     * 大刻度透明度
     */
    var longTickAlpha = 255;

    /**
     * 刻度顶部空间
     */
    var tickTopSpace = 10.dpToPx();
    /**
     * 刻度底部空间
     */
    var tickBottomSpace = 12.dpToPx();

    /**
     * 标签文字大小
     */
    var labelTextSize = 14.spToPx();

    /**
     * 标签文字左右偏移量
     */
    var labelTextXOffset = 0f

    @ColorInt
    var colorInactive = Color.WHITE;
    @ColorInt
    var colorActive = "#1598FF".toColorInt()

    /**
     * The stroke width is copied from tickWidth once, at construction, so later tickWidth
     * assignments do not change the drawn ticks; labelPaint takes labelTextSize the same way.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = tickWidth
    }

    private val labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = labelTextSize
        textAlign = Paint.Align.CENTER
    }


    init {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.RuleSlider, 0, 0
        )
        // The range is read before the value so that applyValue clamps the XML value into the XML
        // range; no listeners exist yet, so nothing is notified.
        valueFrom = a.getFloat(R.styleable.RuleSlider_rs_valueFrom, valueFrom)
        valueTo = a.getFloat(R.styleable.RuleSlider_rs_valueTo, valueTo)
        value = a.getFloat(R.styleable.RuleSlider_rs_value, value)

        a.recycle()
    }

    fun setLabelFormatter(formatter: LabelFormatter?) {
        labelFormatter = formatter
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false


        val action = event.actionMasked
        val pointerIndex = event.actionIndex
        val currX = event.x

        when (action) {
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_DOWN -> {
                // Only pointer id 0 drives tracking; other pointers neither start nor stop it.
                if (event.getPointerId(pointerIndex) == 0) {
                    notifyTouchStarted()
                }
            }

            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                if (event.getPointerId(pointerIndex) == 0) {
                    notifyTouchStopped()
                }
            }


            MotionEvent.ACTION_MOVE -> {
                if (event.getPointerId(pointerIndex) == 0) {
                    // Example: with tickInterval 12 px and shortTickGap 2, a finger moving 24 px
                    // right gives moveValue = 24 / 12 * 2 = 4, so the value drops by 4 as the
                    // scale follows the finger.
                    val moveValue = (currX - lastTouchX) / tickInterval * shortTickGap
                    if (applyValue(value - moveValue)) {
                        notifyValueChanged(value, true)
                    }

                }
            }

            else -> {}
        }


        // Updated on every event of pointer 0, including the down event, so the first move is
        // measured from the touch-down point.
        if (event.getPointerId(pointerIndex) == 0) {
            lastTouchX = currX

        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 从中间开始绘制


        val startX = viewWidth / 2f
        // Moves y = 0 to the bottom of the tallest tick, so the ticks and the label are drawn
        // upwards at negative y.
        canvas.translate(
            0f,
            labelPaint.fontSpacing + tickTopSpace + currTickHeight
        )

        // Pixel distance from the centre to the origin tick. Example: origin 0, value 10, gap 2
        // and interval 12 px give (0 - 10) / 2 * 12 = -60, so the origin tick is 60 px left of
        // centre.
        val offset = ((originValue - value) / shortTickGap) * tickInterval
        var minX = offset + startX
        // 当前刻度所在位置，此处不绘制普通刻度
        val initMinX = minX - offset

        var currValue = originValue

        // Steps left from the origin tick, keeping currValue matched to minX, until it is within
        // one interval of the left edge or another step would pass valueFrom.
        while (minX >= tickInterval && currValue >= valueFrom + shortTickGap) {
            // 往左
            minX -= tickInterval
            currValue -= shortTickGap
        }

        // 往右
        while (minX < 0 && currValue < valueTo) {
            minX += tickInterval
            currValue += shortTickGap
        }



        // 绘制刻度
        while (minX <= viewWidth && currValue <= valueTo) {
            if (minX > initMinX + tickWidth || minX < initMinX - tickWidth) {
                // Long and short ticks share tickHeight and the same colour rule; only their alpha
                // differs.
                if (isLongTick(currValue)) {
                    // 下滚动为y轴正方向
                    paint.color = colorForValue(currValue);
                    paint.alpha = longTickAlpha
                    canvas.drawLine(
                        minX,
                        0f,
                        minX,
                        -tickHeight,
                        paint
                    )
                } else {
                    paint.color = colorForValue(currValue);
                    paint.alpha = shortTickAlpha
                    canvas.drawLine(
                        minX,
                        0f,
                        minX,
                        -tickHeight,
                        paint
                    )

                }
            }
            // 往右
            currValue += shortTickGap
            minX += tickInterval
        }

        // 绘制当前刻度
        paint.color = colorForValue(value);
        paint.alpha = longTickAlpha
        canvas.drawLine(
            startX,
            0f,
            startX,
            -currTickHeight,
            paint
        )

        // 绘制值
        val text = formatLabel(value)
        labelPaint.color = colorForValue(value);
        canvas.drawText(
            text,
            startX + labelTextXOffset,
            -currTickHeight - tickTopSpace,
            labelPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is fixed whatever the parent's spec. Example: 30.2 + 10 + 22 + 12 = 74.2,
        // plus 0.5 rounds to 75 px.
        val heightSpec = MeasureSpec.makeMeasureSpec(
            (labelPaint.fontSpacing + tickTopSpace + currTickHeight + tickBottomSpace + 0.5f).roundToInt(),
            MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    @ColorInt
    private fun colorForValue(v: Float): Int {
        // Everything is inactive at the origin; otherwise values between the origin and the
        // current value, inclusive, are active. For example, origin 0 and value 10 highlight 0
        // through 10.
        if (value == originValue) return colorInactive
        return if (min(value, originValue) <= v && v <= max(value, originValue)) {
            colorActive
        } else colorInactive
    }

    private fun applyValue(value: Float): Boolean {
        // Example with the defaults: 50 clamps to 45, and 0.3 snaps to 0 because it lies within 0
        // ± 0.4.
        var targetValue = value.coerceIn(valueFrom, valueTo)
        if (targetValue in originValue - originStickyValue..originValue + originStickyValue) {
            targetValue = originValue
        }
        // Returning false when nothing changed lets callers skip notifying listeners.
        if (targetValue == this.value) {
            return false
        }
        currentValue = targetValue
        invalidate()
        return true
    }

    fun addOnChangeListener(listener: OnChangeListener) {
        changeListeners.add(listener)
    }

    fun addOnSliderTouchListener(listener: OnSliderTouchListener) {
        touchListeners.add(listener)
    }

    private fun notifyValueChanged(value: Float, fromUser: Boolean) {
        // Listeners run in the order they were added; a listener added twice is called twice.
        changeListeners.forEach { it.onValueChange(this, value, fromUser) }
    }

    private fun notifyTouchStarted() {
        touchListeners.forEach { it.onStartTrackingTouch(this) }
    }

    private fun notifyTouchStopped() {
        touchListeners.forEach { it.onStopTrackingTouch(this) }
    }

    private fun formatLabel(v: Float): String = labelFormatter?.getFormattedValue(v) ?: v.toString()

    /**
     * A long tick is an exact float multiple of longTickGap. Starting from origin 0 with gap 2,
     * the stepped values stay exact, so 20 gives 20 / 20 % 1 = 0, a long tick.
     */
    private fun isLongTick(currValue: Float): Boolean = (currValue / longTickGap) % 1f == 0f

    fun interface OnChangeListener {
        /**
         * Called when the RuleSlider was changed.
         */
        fun onValueChange(slider: RuleSlider, value: Float, fromUser: Boolean)
    }

    interface OnSliderTouchListener {
        /**
         * Called when the user starts touching the RuleSlider.
         */
        fun onStartTrackingTouch(slider: RuleSlider)

        /**
         * Called when the user stops touching the RuleSlider.
         */
        fun onStopTrackingTouch(slider: RuleSlider)
    }

    fun interface LabelFormatter {
        /**
         * Called to obtain the label shown for the current value.
         *
         * @param value The value that the label should represent.
         * @return The label as a [String] that will be displayed.
         */
        fun getFormattedValue(value: Float): String
    }
}
