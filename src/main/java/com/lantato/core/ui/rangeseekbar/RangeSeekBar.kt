/*
 * Draws a two-thumb range slider and handles its touches; each thumb's position is kept as a
 * percentage of the bar, and percentages map to years. Construction reads the XML attributes
 * first. Then initialize derives the thumb bitmaps, the thumb and bar sizes, and the reusable
 * Paint and RectF objects from those attributes. Touches pick a thumb and turn the finger's x into
 * a percentage, stored through setNormalizedMinValue or setNormalizedMaxValue, which keep the pair
 * ordered and bounded. On release or cancel, clampNormalizedValues snaps values near the ends, and
 * onSeekChange reports the pair as years. onDraw paints ticks, bar, highlight and thumbs from the
 * two stored percentages.
 */
package com.lantato.core.ui.rangeseekbar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.lantato.R

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Outside code uses only the two year properties and the onSeekChange callback. All other state is
 * private and held in percentages of the bar, and one Paint and one RectF are shared by the draw
 * methods, so drawing creates no new Paint or RectF.
 */
class RangeSeekBar
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    // Half the thumb width, set once in initialize. The bar, the ticks and the touch mapping are
    // all inset by this amount at both ends, so a thumb centred at 0% or 100% still fits inside
    // the view.
    private var barPadding:             Float = 0f
    private var barHeight:              Float = 0f
    // Filled from the bar_height attribute, which defaults to a dimension resource; getBarHeight
    // falls back to a size derived from the thumb only when this is 0.
    private var customBarHeight:        Float = 0f
    private var thumbWidth:             Float = 0f
    // Filled from the thumb_diameter attribute with a resource default; getThumbDiameter uses the
    // resource directly only when this is 0.
    private var customThumbDiameter:    Float = 0f
    private var thumbHeight:            Float = 0f
    private var leftThumbImage:         Drawable? = null
    private var rightThumbImage:        Drawable? = null
    private var leftThumbImagePressed:  Drawable? = null
    private var rightThumbImagePressed: Drawable? = null
    // A bitmap is set only when the matching drawable is a BitmapDrawable; when a thumb is drawn,
    // a non-null bitmap takes precedence over the drawable.
    private var leftThumbBitmap:        Bitmap? = null
    private var leftThumbPressedBitmap: Bitmap? = null
    private var rightThumbBitmap:       Bitmap? = null
    private var rightThumbPressedBitmap:Bitmap? = null

    /** Thumb currently being dragged, or null if none. */
    private var pressedThumb :          Thumb? = null
    private var bigTickHeight:          Float = 0f
    private var bigTickWidth:           Float = 0f
    private var smallTickHeight:        Float = 0f
    private var smallTickWidth:         Float = 0f
    private var tickColor:              Int = 0
    // Recorded on ACTION_DOWN only; handleDrag looks the index up again from activePointerId,
    // because pointer indices can change between events while ids stay fixed.
    private var activePointerIndex:     Int = 0
    // True between beginDrag and endDrag; ACTION_MOVE moves a thumb only while this is set.
    private var dragging:               Boolean = false

    // Created in initialize, which the init block runs before the view can be drawn.
    private lateinit var paint: Paint
    // Scratch rectangle shared by ticks, bar and highlight; drawBarHighlight relies on the top and
    // bottom that drawBarBackground leaves in it.
    private lateinit var sharedRect: RectF

    /** Position of the left thumb, as a percentage of the bar. */
    private var normalizedMinValue:     Double = 0.0

    // Each thumb's drawn bounds, recomputed on every draw from the normalized values.
    private lateinit var leftThumbRect:   RectF
    private lateinit var rightThumbRect:  RectF

    /** Position of the right thumb, as a percentage of the bar. */
    private var normalizedMaxValue:     Double = 100.0
    // Id of the pointer that started the gesture; handleDrag follows only this pointer, so other
    // fingers do not move a thumb.
    private var activePointerId:        Int = INVALID_POINTER_ID
    // Called with (selectedMinValue, selectedMaxValue) in years: on every move while a thumb is
    // held, on release or cancel, and from both year setters. The default ignores the call.
    var onSeekChange: (Int,Int) -> Unit = { _, _ -> }
    // Supplies the x positions of the big and small ticks for the span between the two bar
    // paddings.
    private val tickHelper:             TickHelper = TickHelper()
    // Read with getFloat rather than as a dimension, so it is used as given; it sets both radii of
    // the bar and of the highlight.
    private var cornerRadius:           Float = 0f
    private var barColor:               Int = 0
    private var barHighlightColor:      Int = 0
    // Colors used on the last draw, switched between normal and pressed in drawLeftThumb and
    // drawRightThumb.
    private var leftThumbCurrentColor:  Int = 0
    private var rightThumbCurrentColor: Int = 0
    private var leftThumbColor:         Int = 0
    private var leftThumbPressedColor:  Int = 0
    private var rightThumbColor:        Int = 0
    private var rightThumbPressedColor: Int = 0
    // When true, a touch that hits neither thumb still grabs the nearest one; when false, such a
    // touch goes to View.onTouchEvent.
    private var touchEnabled:           Boolean = true

    /** Bar positions of these years, on a scale where 0 is the year 1400 and 100 the year 2120 */
    private val maxFloor: Double       = yearToPercentage(1500) // 1500 AD
    private val minCeiling: Double     = yearToPercentage(2020) // 2020 AD
    private val lowerSnapThreshold: Double    = yearToPercentage(1480) // 1480 AD
    private val upperSnapThreshold: Double    = yearToPercentage(2040) // 2040 AD

    private enum class Thumb { LEFT, RIGHT }

    // Runs after the property initializers above it, so the year bounds and tickHelper already
    // exist. readAttributes must come first, because initialize derives the bitmaps and sizes from
    // the fields it sets.
    init {
        readAttributes(context, attrs)
        initialize()
    }

    companion object {
        /** Initial value of the active pointer id, before any touch. */
        private const val INVALID_POINTER_ID = 255

        /** Extra touch margin around a thumb, in pixels. */
        private const val TOUCH_OFFSET_PIXELS = 32f
    }

    // Synchronized on the view, as are onMeasure and onTouchEvent, so these three never overlap.
    // Layers are painted back to front: ticks, then the bar over them, the highlight over the bar,
    // and the thumbs on top.
    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // In the layout editor preview nothing is drawn.
        if (isInEditMode) {
            return
        }

        drawBigTicks(canvas, paint, sharedRect)
        drawSmallTicks(canvas, paint, sharedRect)
        drawBarBackground(canvas, paint, sharedRect)
        drawBarHighlight(canvas, paint, sharedRect)
        drawLeftThumb(canvas, paint, sharedRect)
        drawRightThumb(canvas, paint, sharedRect)
    }

    private fun drawLeftThumb(canvas: Canvas, paint: Paint, rect: RectF) {
        // The pressed state swaps in the pressed bitmap, drawable and color; initialize has
        // already made the pressed bitmaps fall back to the normal ones.
        val bitmap              = if (Thumb.LEFT == pressedThumb) leftThumbPressedBitmap else leftThumbBitmap
        val drawable            = if (Thumb.LEFT == pressedThumb) leftThumbImagePressed  else leftThumbImage
        leftThumbCurrentColor   = if (Thumb.LEFT == pressedThumb) leftThumbPressedColor  else leftThumbColor
        paint.color             = leftThumbCurrentColor

        // The rectangle starts at percentToX and spans getThumbWidth()/2 + barPadding, one thumb
        // width, so its centre sits barPadding to the right, in line with the bar's inset. It is
        // capped at the view's right edge. Example: width 440, thumb 40 and 55% give left 220,
        // right 260 and centre 240.
        leftThumbRect.apply {
            left    = percentToX(normalizedMinValue)
            right   = leftThumbRect.left + getThumbWidth() / 2 + barPadding
            right   = min(leftThumbRect.right, width.toFloat())
            top     = 0f
            bottom  = thumbHeight
        }

        when {
            bitmap != null      ->  drawBitmapThumb(canvas, paint, leftThumbRect, bitmap)
            drawable != null    ->  drawDrawableThumb(canvas, leftThumbRect, drawable)
            else                ->  drawOvalThumb(canvas, paint, leftThumbRect)
        }
    }

    private fun drawRightThumb(canvas: Canvas, paint: Paint, rect: RectF) {
        // Mirrors the left thumb, but uses normalizedMaxValue and the right thumb's images and
        // colors.
        val bitmap              = if (Thumb.RIGHT == pressedThumb) rightThumbPressedBitmap else rightThumbBitmap
        val drawable            = if (Thumb.RIGHT == pressedThumb) rightThumbImagePressed  else rightThumbImage
        rightThumbCurrentColor  = if (Thumb.RIGHT == pressedThumb) rightThumbPressedColor  else rightThumbColor
        paint.color             = rightThumbCurrentColor

        rightThumbRect.apply {
            left    = percentToX(normalizedMaxValue)
            right   = rightThumbRect.left + getThumbWidth() / 2 + barPadding
            right   = min(rightThumbRect.right, width.toFloat())
            top     = 0f
            bottom  = thumbHeight
        }

        when {
            bitmap != null      ->  drawBitmapThumb(canvas, paint, rightThumbRect, bitmap)
            drawable != null    ->  drawDrawableThumb(canvas, rightThumbRect, drawable)
            else                ->  drawOvalThumb(canvas, paint, rightThumbRect)
        }
    }

    private fun drawSmallTicks(canvas: Canvas, paint: Paint, rect: RectF) {
        val xLeftPadding = barPadding
        val xRightPadding = width - barPadding
        tickHelper.getMidTickPositions(xLeftPadding, xRightPadding)
            .forEach {
                // Each returned position is a tick's left edge, and the tick is centred vertically
                // in the view. Example: a height of 48 and a small tick height of 8 give top 20
                // and bottom 28.
                rect.apply {
                    left    = it
                    top     = (height - smallTickHeight) * 0.5f
                    right   = left + smallTickWidth
                    bottom  = (height + smallTickHeight) * 0.5f
                }

                paint.apply {
                    style       = Paint.Style.FILL
                    isAntiAlias = true
                    color       = tickColor
                }

                drawTickRect(canvas, paint, rect)
            }
    }



    /**
     * Swaps the thumb values if they are out of order.
     */
    private fun ensureOrder() {
        // Used by the year setters, which write one value directly and can leave the pair crossed
        // before the clamping setters run.
        val x = min(normalizedMinValue, normalizedMaxValue)
        val y = max(normalizedMinValue, normalizedMaxValue)
        normalizedMinValue = x
        normalizedMaxValue = y
        invalidate()
    }

    private fun getBarHeight(): Float {
        // The fallback is 15% of the thumb height, e.g. 6 px for a 40 px thumb.
        return if(customBarHeight > 0f) customBarHeight else thumbHeight * 0.5f * 0.3f
    }

    private fun getBarPadding(): Float {
        // Reads the thumbWidth field, so the result is meaningful only after initialize has set
        // that field.
        return thumbWidth * 0.5f
    }

    private fun getThumbDiameter(): Float {
        return if(customThumbDiameter > 0f) customThumbDiameter else resources.getDimension(R.dimen.thumb_size)
    }

    private fun getThumbHeight(): Float {
        // Both thumb dimensions come from the left thumb's bitmap when there is one, otherwise
        // from the diameter, so the right thumb is sized like the left.
        return leftThumbBitmap?.height?.toFloat() ?: getThumbDiameter()
    }

    private fun getThumbWidth(): Float {
        return leftThumbBitmap?.width?.toFloat() ?: getThumbDiameter()
    }

    // Moves the grabbed thumb to the active pointer's x, converted to a percentage; the clamping
    // setters stop the thumbs from crossing and keep them within the year bounds. Any exception
    // while reading the position is swallowed, so that event leaves the thumbs unchanged. With no
    // thumb held, nothing changes.
    private fun handleDrag(event: MotionEvent) {
        val pointerIndex = event.findPointerIndex(activePointerId)
        try {
            val pixelTouch = event.getX(pointerIndex)
            when {
                Thumb.LEFT  == pressedThumb -> setNormalizedMinValue(xToPercent(pixelTouch))
                Thumb.RIGHT == pressedThumb -> setNormalizedMaxValue(xToPercent(pixelTouch))
            }
        } catch (e: Exception) {}
    }

    // Used by the year setters. Years after 2020 map to 100 and years before 1500 map to 0, so
    // only 1500..2020 lands inside the bar. Example: 1800 gives 400 * 100 / 720, about 55.56.
    private fun yearToNormalized(year: Int): Double {
        return when {
            year > 2020 -> 100.0
            year < 1500 -> 0.0
            else        -> yearToPercentage(year)
        }
    }

    /**
     * Prevent the parent from intercepting the touch stream
     * while the user drags a thumb.
     */
    private fun disallowParentIntercept() {
        // Called once a thumb is grabbed, so a scrolling parent does not take over the gesture
        // mid-drag.
        parent?.requestDisallowInterceptTouchEvent(true)
    }

    // Runs on release and cancel and does not redraw; both callers invalidate afterwards. Left
    // value: below 11.11 it goes to 0, from 11.11 up to 13.89 it snaps to 13.89, and above that it
    // stays. The right value mirrors this: above 88.89 it goes to 100, and from 86.11 to 88.89 it
    // snaps to 86.11. Example: a left thumb released at 12.5% (year 1490) becomes 13.89% (1500).
    private fun clampNormalizedValues() {
        normalizedMinValue = when {
            normalizedMinValue < lowerSnapThreshold ->  0.0
            normalizedMinValue > maxFloor           ->  normalizedMinValue
            else                                    ->  maxFloor
        }

        normalizedMaxValue = when {
            normalizedMaxValue > upperSnapThreshold ->  100.0
            normalizedMaxValue < minCeiling         ->  normalizedMaxValue
            else                                    ->  minCeiling
        }
    }

    private fun drawRoundRectBackground(canvas: Canvas, paint: Paint, rect: RectF) {
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    private fun drawRoundRectHighlight(canvas: Canvas, paint: Paint, rect: RectF) {
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    private fun drawOvalThumb(canvas: Canvas, paint: Paint, rect: RectF) {
        canvas.drawOval(rect, paint)
    }

    // Non-bitmap drawables are stretched to the rounded thumb rectangle before drawing.
    private fun drawDrawableThumb(canvas: Canvas, rect: RectF, drawable: Drawable) {
        drawable.apply {
            setBounds(rect.left.roundToInt(), rect.top.roundToInt(), rect.right.roundToInt(), rect.bottom.roundToInt())
            draw(canvas)
        }
    }

    private fun drawBitmapThumb(canvas: Canvas, paint: Paint, rect: RectF, bitmap: Bitmap) {
        // The bitmap is drawn at its own size from the rectangle's top-left corner; the
        // rectangle's width and height are not applied.
        canvas.drawBitmap(bitmap, rect.left, rect.top, paint)
    }

    private fun drawTickRect(canvas: Canvas, paint: Paint, rect: RectF) {
        canvas.drawRect(rect, paint)
    }

    /**
     * @return left thumb, right thumb, or null (none of both).
     */
    private fun pickThumbAt(pixelTouch: Float): Thumb? {
        val pressedLeftThumb    = isTouchingThumb(pixelTouch, normalizedMinValue)
        val pressedRightThumb   = isTouchingThumb(pixelTouch, normalizedMaxValue)
        val result = when {
            // When both hit areas contain the touch, a touch in the right half of the view takes
            // the left thumb, and a touch in the left half takes the right thumb. So near either
            // end, the thumb taken is the one that can move away from that end.
            pressedLeftThumb && pressedRightThumb -> if(pixelTouch / width > 0.5f) Thumb.LEFT else Thumb.RIGHT
            pressedLeftThumb -> Thumb.LEFT
            pressedRightThumb -> Thumb.RIGHT
            else                                -> null
        }

        // With touchEnabled, a miss still selects the nearest thumb, so null is returned only when
        // touchEnabled is false.
        return if(touchEnabled && result == null) nearestThumb(pixelTouch) else result
    }

    // Compares against the thumbs' left-edge positions. A touch at or beyond the right thumb takes
    // it, and a touch at or before the left thumb takes that one. Between them the closer thumb
    // wins, and a tie goes to the right thumb.
    private fun nearestThumb(pixelTouch: Float): Thumb {
        val pixelMinValuePosition = percentToX(normalizedMinValue)
        val pixelMaxValuePosition = percentToX(normalizedMaxValue)
        return when {
            pixelTouch >= pixelMaxValuePosition               -> Thumb.RIGHT
            pixelTouch <= pixelMinValuePosition               -> Thumb.LEFT
            abs(pixelMinValuePosition - pixelTouch) <
                    abs(pixelMaxValuePosition - pixelTouch)   -> Thumb.LEFT
            else                                              -> Thumb.RIGHT
        }
    }

    private fun roundToInt(y: Double): Int {
        return y.roundToInt()
    }

    // Only a BitmapDrawable yields a bitmap; any other drawable, or null, gives null. Such a thumb
    // is later drawn through drawDrawableThumb or as an oval.
    private fun toBitmap(drawable: Drawable?): Bitmap? {
        return (drawable as? BitmapDrawable)?.bitmap
    }

    // Prefers the thumb height; under AT_MOST or EXACTLY the result is the smaller of that and the
    // spec size, so the height never exceeds the thumb height.
    private fun measureHeight(measureSpec: Int): Int {
        val preferred = thumbHeight.roundToInt()
        return when(MeasureSpec.getMode(measureSpec)) {
            MeasureSpec.UNSPECIFIED->   preferred
            else-> min(preferred, MeasureSpec.getSize(measureSpec))
        }
    }

    private fun measureWidth(measureSpec: Int): Int {
        // 200 px is used only when the parent imposes no width; otherwise the spec size is taken
        // as is.
        val preferred = 200
        return when (MeasureSpec.getMode(measureSpec)) {
            MeasureSpec.UNSPECIFIED -> preferred
            else -> MeasureSpec.getSize(measureSpec)
        }
    }

    private fun initialize() {
        leftThumbCurrentColor       = leftThumbColor
        rightThumbCurrentColor      = rightThumbColor
        // Bitmaps are derived before the sizes below, because getThumbWidth and getThumbHeight
        // read leftThumbBitmap.
        leftThumbBitmap             = toBitmap(leftThumbImage)
        rightThumbBitmap            = toBitmap(rightThumbImage)
        leftThumbPressedBitmap      = toBitmap(leftThumbImagePressed)
        rightThumbPressedBitmap     = toBitmap(rightThumbImagePressed)
        // Without a pressed image, the pressed state keeps the normal bitmap.
        leftThumbPressedBitmap      = leftThumbPressedBitmap  ?: leftThumbBitmap
        rightThumbPressedBitmap     = rightThumbPressedBitmap ?: rightThumbBitmap
        // thumbWidth must be set before getBarPadding, and thumbHeight before getBarHeight, since
        // those read them.
        thumbWidth                  = getThumbWidth()
        thumbHeight                 = getThumbHeight()
        barHeight                   = getBarHeight()
        barPadding                  = getBarPadding()
        paint                       = Paint(Paint.ANTI_ALIAS_FLAG)
        sharedRect                  = RectF()
        leftThumbRect               = RectF()
        rightThumbRect              = RectF()
        pressedThumb                = null

        // Clears the will-not-draw flag so onDraw is called.
        setWillNotDraw(false)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Values come from the RangeSeekBar styleable with resource defaults; the TypedArray is
        // recycled in finally even if a lookup throws.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar)
        try {
            cornerRadius = typedArray.getFloat(R.styleable.RangeSeekBar_corner_radius, 0f)

            customBarHeight = typedArray.getDimensionPixelSize(
                R.styleable.RangeSeekBar_bar_height,
                resources.getDimensionPixelSize(R.dimen.range_bar_height)
            ).toFloat()

            barColor = typedArray.getColor(
                R.styleable.RangeSeekBar_bar_color,
                ContextCompat.getColor(context, R.color.colorRangeBar)
            )

            barHighlightColor = typedArray.getColor(
                R.styleable.RangeSeekBar_bar_highlight_color,
                ContextCompat.getColor(context, R.color.colorRangeBarHighlighted)
            )

            leftThumbColor = typedArray.getColor(
                R.styleable.RangeSeekBar_left_thumb_color,
                ContextCompat.getColor(context, R.color.colorRangeThumb)
            )

            rightThumbColor = typedArray.getColor(
                R.styleable.RangeSeekBar_right_thumb_color,
                ContextCompat.getColor(context, R.color.colorRangeThumb)
            )

            leftThumbPressedColor = typedArray.getColor(
                R.styleable.RangeSeekBar_left_thumb_color_pressed,
                ContextCompat.getColor(context, R.color.colorRangeThumbPressed)
            )

            rightThumbPressedColor = typedArray.getColor(
                R.styleable.RangeSeekBar_right_thumb_color_pressed,
                ContextCompat.getColor(context, R.color.colorRangeThumbPressed)
            )

            // Each image stays null unless its attribute is present; with no bitmap and no
            // drawable, the thumb is drawn as an oval.
            if (typedArray.hasValue(R.styleable.RangeSeekBar_left_thumb_image)) {
                leftThumbImage = typedArray.getDrawable(R.styleable.RangeSeekBar_left_thumb_image)
            }

            if (typedArray.hasValue(R.styleable.RangeSeekBar_right_thumb_image)) {
                rightThumbImage = typedArray.getDrawable(R.styleable.RangeSeekBar_right_thumb_image)
            }

            if (typedArray.hasValue(R.styleable.RangeSeekBar_left_thumb_image_pressed)) {
                leftThumbImagePressed = typedArray.getDrawable(R.styleable.RangeSeekBar_left_thumb_image_pressed)
            }

            if (typedArray.hasValue(R.styleable.RangeSeekBar_right_thumb_image_pressed)) {
                rightThumbImagePressed = typedArray.getDrawable(R.styleable.RangeSeekBar_right_thumb_image_pressed)
            }

            customThumbDiameter = typedArray.getDimensionPixelSize(
                    R.styleable.RangeSeekBar_thumb_diameter,
                    resources.getDimensionPixelSize(R.dimen.thumb_size)
            ).toFloat()

            touchEnabled = typedArray.getBoolean(R.styleable.RangeSeekBar_seek_bar_touch_enabled, true)

            bigTickHeight = typedArray.getDimensionPixelSize(
                R.styleable.RangeSeekBar_big_tick_height,
                resources.getDimensionPixelSize(R.dimen.big_tick_height)
            ).toFloat()

            bigTickWidth = typedArray.getDimensionPixelSize(
                R.styleable.RangeSeekBar_big_tick_width,
                resources.getDimensionPixelSize(R.dimen.big_tick_width)
            ).toFloat()

            smallTickHeight = typedArray.getDimensionPixelSize(
                R.styleable.RangeSeekBar_small_tick_height,
                resources.getDimensionPixelSize(R.dimen.small_tick_height)
            ).toFloat()

            smallTickWidth = typedArray.getDimensionPixelSize(
                R.styleable.RangeSeekBar_small_tick_width,
                resources.getDimensionPixelSize(R.dimen.small_tick_width)
            ).toFloat()

            tickColor = typedArray.getColor(R.styleable.RangeSeekBar_tick_color, ContextCompat.getColor(context, R.color.colorRangeTick))
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Check if the specified touch coordinate touches one of the thumbs.
     * @param normalizedValue position of the thumb, as a percentage of the bar.
     * @return True if the coordinates are in the area of the specified thumb.
     */
    private fun isTouchingThumb(pixelTouch: Float, normalizedValue: Double): Boolean {
        // pixelPivot is the thumb's left edge. In the usual branch the touch is shifted left by
        // half a thumb, so the accepted span is the drawn thumb plus TOUCH_OFFSET_PIXELS on each
        // side. Example: pivot 100 and thumb 40 accept touches from 68 to 172. For a pivot beyond
        // width - thumbWidth, the touch is not shifted, so the span is centred on the pivot.
        val pixelPivot = percentToX(normalizedValue)
        val x = when {
            pixelPivot > width - thumbWidth   ->  pixelTouch
            else                              ->  pixelTouch - getThumbWidth() / 2
        }
        return x in (pixelPivot - getThumbWidth() / 2 - TOUCH_OFFSET_PIXELS)..(pixelPivot + getThumbWidth() / 2 + TOUCH_OFFSET_PIXELS)
    }

    /**
     * the selected maximum extreme in years,
     * to be read from the Range Seek Bar.
     */
    var selectedMaxValue: Int
        get() = roundToInt(percentToYear(normalizedMaxValue))
        set(yearMaxSelected) {
            // Writes the raw value, reorders the pair if it now crosses the left value, and runs
            // both values through the clamping setters before notifying. Example: setting 1800
            // stores about 55.56, and the getter reads 1800 back.
            normalizedMaxValue = yearToNormalized(yearMaxSelected)
            ensureOrder()
            setNormalizedMinValue(normalizedMinValue)
            setNormalizedMaxValue(normalizedMaxValue)
            onSeekChange(selectedMinValue, selectedMaxValue)
        }

    /**
     * the selected minimum extreme in years,
     * to be read from the Range Seek Bar.
     */
    var selectedMinValue: Int
        get() = roundToInt(percentToYear(normalizedMinValue))
        set(yearMinSelected) {
            // A year before 1500 stores 0%, so reading it back gives 0 rather than the year that
            // was set.
            normalizedMinValue = yearToNormalized(yearMinSelected)
            ensureOrder()
            setNormalizedMinValue(normalizedMinValue)
            setNormalizedMaxValue(normalizedMaxValue)
            onSeekChange(selectedMinValue, selectedMaxValue)
        }

    private fun yearToPercentage(yearDesired: Int): Double {
        // Linear map with 1400 at 0 and 720 years per 100 percent; years outside 1400..2120 give
        // values outside 0..100.
        return (yearDesired - 1400) * 100.0 / 720
    }

    private fun percentToX(percent: Double): Float {
        // Gives the thumb's left-edge x, from 0 to width - 2 * barPadding; the thumb centre, which
        // is what xToPercent takes, lies barPadding further right.
        return percent.toFloat() / 100f * (width - barPadding * 2)
    }

    private fun setNormalizedMaxValue(value: Double) {
        // Keeps the right value at or above the left value, within 0..100 and never below
        // maxFloor, which is applied last. Example: dragging it to 5% with the left thumb at 0
        // stores about 13.89.
        normalizedMaxValue = max(max(0.0, min(100.0, max(value, normalizedMinValue))), maxFloor)
        invalidate()
    }

    private fun setNormalizedMinValue(value: Double) {
        // Keeps the left value at or below the right value, within 0..100 and never above
        // minCeiling. Example: with the right thumb at 100, dragging the left to 95% stores about
        // 86.11.
        normalizedMinValue = min(max(0.0, min(100.0, min(value, normalizedMaxValue))), minCeiling)
        invalidate()
    }

    private fun percentToYear(percentage: Double): Double {
        // Inverts yearToPercentage, then maps the bands: below 1480 reports 0, 1480 up to 1500
        // reports 1500, above 2040 reports 9999, and above 2020 up to 2040 reports 2020. Example:
        // 12.5% is 1490 and reports 1500, while 90% is 2048 and reports 9999.
        var y = percentage / 100.0 * 720 + 1400

        y = when {
            y < 1480  -> 0.0
            y < 1500  &&
                    y >= 1480 -> 1500.0
            y > 2040  -> 9999.0
            y > 2020  &&
                    y <= 2040 -> 2020.0
            else      -> y
        }

        return y
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    /**
     * Begin dragging.
     */
    private fun beginDrag() {
        dragging = true
    }

    /**
     * Stop dragging.
     */
    private fun endDrag() {
        dragging = false
    }

    @Synchronized
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view ignores touches and reports them as unhandled.
        if (!isEnabled){
            return false
        }

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // ACTION_DOWN carries a single pointer, so this takes its id; later events find
                // the pointer by that id.
                activePointerId = event.getPointerId(event.pointerCount - 1)
                activePointerIndex = event.findPointerIndex(activePointerId)
                // Picks the thumb under the finger, or the nearest one when touchEnabled; a null
                // result hands the event to View.onTouchEvent.
                pressedThumb = pickThumbAt(event.getX(activePointerIndex))
                if (pressedThumb == null) {
                    return super.onTouchEvent(event)
                }
                isPressed = true
                invalidate()
                beginDrag()
                // Moves the grabbed thumb to the touch at once, so a tap beside a thumb makes it
                // jump there.
                handleDrag(event)
                disallowParentIntercept()
            }
            MotionEvent.ACTION_MOVE -> {
                if (pressedThumb != null) {
                    if (dragging) {
                        handleDrag(event)
                    }
                    // Listeners are notified on every move while a thumb is held, even when
                    // dragging is off.
                    onSeekChange(selectedMinValue, selectedMaxValue)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    endDrag()
                    isPressed = false
                }
                // Cancel snaps and notifies from the last dragged position; the cancel event's
                // coordinates are not read.
                pressedThumb = null
                clampNormalizedValues()
                invalidate()
                onSeekChange(selectedMinValue, selectedMaxValue)
            }
            MotionEvent.ACTION_UP -> {
                // A final handleDrag applies the release position. If no drag was in progress, one
                // update is still made; handleDrag changes nothing when no thumb is held.
                if (dragging) {
                    handleDrag(event)
                    endDrag()
                    isPressed = false
                } else {
                    beginDrag()
                    handleDrag(event)
                    endDrag()
                }
                pressedThumb = null

                // Snapping happens only here and on cancel, so during a drag a thumb can rest
                // inside a snap band.
                clampNormalizedValues()

                invalidate()
                onSeekChange(selectedMinValue, selectedMaxValue)
            }

            // Lifting a second finger only redraws; the active pointer is not reassigned.
            MotionEvent.ACTION_POINTER_UP -> invalidate()
        }

        // Every enabled event is reported as handled, except an ACTION_DOWN that grabbed no thumb.
        return true
    }

    private fun xToPercent(pixelTouch: Float): Double {
        // A view no wider than the two paddings has no bar length, so 0 is returned instead of
        // dividing by zero or by a negative span.
        if (width <= 2 * barPadding) {
            return 0.0
        }
        // Inverse of percentToX for the thumb centre, clamped to 0..100. Example: width 440,
        // padding 20 and a touch at 240 give 220 / 400, which is 55%.
        return min(100.0, max(0.0, (pixelTouch - barPadding) / (width.toDouble() - 2 * barPadding) * 100.0))
    }

    // The bar is a rounded rectangle spanning the padded width and centred vertically; its top and
    // bottom stay in the shared rect for drawBarHighlight.
    private fun drawBarBackground(canvas: Canvas, paint: Paint, rect: RectF) {
        rect.apply {
            left    = barPadding
            top     = (height - barHeight) * 0.5f
            right   = width - barPadding
            bottom  = (height + barHeight) * 0.5f
        }

        paint.apply {
            style       = Paint.Style.FILL
            isAntiAlias = true
            color       = barColor
        }

        drawRoundRectBackground(canvas, paint, rect)
    }


    // Big ticks use the same span and vertical centring as the small ones, with their own size,
    // and are drawn first.
    private fun drawBigTicks(canvas: Canvas, paint: Paint, rect: RectF) {
        val xLeftPadding    = barPadding
        val xRightPadding   = width - barPadding
        tickHelper.getEndTickPositions(xLeftPadding, xRightPadding)
            .forEach {
                rect.apply {
                    left    = it
                    top     = (height - bigTickHeight) * 0.5f
                    right   = left + bigTickWidth
                    bottom  = (height + bigTickHeight) * 0.5f
                }

                paint.apply {
                    style       = Paint.Style.FILL
                    isAntiAlias = true
                    color       = tickColor
                }
                drawTickRect(canvas, paint, rect)
            }
    }

    private fun drawBarHighlight(canvas: Canvas, paint: Paint, rect: RectF) {
        // Only the horizontal edges are set; top and bottom carry over from drawBarBackground,
        // which onDraw runs just before this. Both ends sit at the thumb centres.
        rect.left   = percentToX(normalizedMinValue) + getThumbWidth() / 2
        rect.right  = percentToX(normalizedMaxValue) + getThumbWidth() / 2

        paint.apply {
            style       = Paint.Style.FILL
            isAntiAlias = true
            color       = barHighlightColor
        }
        drawRoundRectHighlight(canvas, paint, rect)
    }
}
