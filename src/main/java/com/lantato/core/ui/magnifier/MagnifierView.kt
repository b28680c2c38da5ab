/*
 * Draws a circular magnifier that floats over an activity's root view. The Builder collects the
 * settings, and the builder constructor derives the total size, ring paint, clip circle and shadow
 * gradient. attachToRoot adds the view and captures a bitmap of the root; once the bitmap arrives
 * it backs a shader and the view is placed at the initial point. moveTo repositions the view for
 * each new raw point. onDraw paints the bitmap scaled around that point inside a shadow and ring,
 * and detachFromRoot removes the view and recycles the bitmap.
 */
package com.lantato.core.ui.magnifier

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.lantato.core.ext.android.captureBitmap

class MagnifierView : View {
    /**
     * activity and rootViewGroup are assigned only by the Builder constructor, yet attachToRoot
     * and moveTo read them.
     */
    private lateinit var activity: Activity
    private lateinit var rootViewGroup: ViewGroup
    private var size = 0f
    private var verticalOffset = 0f
    private var borderWidth = 0f
    private var padding = 0f
    private var touchPoint: PointF = PointF(0f, 0f)
    /**
     * totalSize is size plus padding on both sides; for example, size 100 and padding 10 give 120.
     */
    private var totalSize = 0f
    private var scale = 0f
    private var afterOnDraw: (Canvas) -> Unit = {}
    private var bitmap: Bitmap? = null
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clipPath = Path()
    private val shaderMatrix = Matrix()
    /**
     * Assigned together with bitmap in attachToRoot; onDraw returns while bitmap is null, so it
     * never reaches this field first.
     */
    private lateinit var bitmapShader: BitmapShader
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    constructor(builder: Builder, activity: Activity) : super(activity) {
        this.activity = activity
        // Without a root set on the builder, the activity's content view is used.
        rootViewGroup = builder.rootViewGroup
                ?: activity.findViewById(android.R.id.content) as ViewGroup
        size = builder.size
        verticalOffset = builder.verticalOffset
        borderWidth = builder.borderWidth
        padding = builder.padding
        touchPoint = builder.initRawPoint
        totalSize = size + 2 * padding
        scale = builder.scale
        afterOnDraw = builder.afterOnDrawCallback
        layoutParams = ViewGroup.LayoutParams(totalSize.toInt(), totalSize.toInt())
        ringPaint.style = Paint.Style.STROKE
        ringPaint.color = Color.WHITE
        ringPaint.strokeWidth = borderWidth
        // The clip circle's radius is size / 2 minus borderWidth, so callback drawing stays inside
        // the ring.
        clipPath.addCircle(totalSize / 2, totalSize / 2, size / 2 - borderWidth, Path.Direction.CW)
        val color = Color.parseColor("#11000000")
        // Gradient stops: transparent from the centre to 60% of the lens radius, the shadow colour
        // at the lens edge, then transparent at the padding edge. With size 100 and total 120 the
        // stops are at 0, 30, 50 and 60 px.
        val radialGradientRatio = size / totalSize
        shadowPaint.shader = RadialGradient(
                totalSize / 2,
                totalSize / 2,
                totalSize / 2,
                intArrayOf(
                        0, 0, color, 0
                ),
                floatArrayOf(
                        0f, 0.6f * radialGradientRatio, radialGradientRatio, 1f
                ),
                Shader.TileMode.CLAMP
        )
    }

    fun attachToRoot() {
        // Only an unattached view is added and captured, so repeated calls neither add it twice
        // nor recapture.
        if (parent == null) {
            rootViewGroup.addView(this)
            // A null bitmap leaves the view attached but blank, since onDraw returns early.
            rootViewGroup.captureBitmap(activity.window) { bitmap ->
                if (bitmap == null) return@captureBitmap
                this.bitmap = bitmap
                bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                bitmapPaint.shader = bitmapShader
                moveTo(touchPoint)
            }
        }
    }

    fun moveTo(rawPoint: PointF) {
        touchPoint = rawPoint
        // Shifts left by half the lens plus the padding so the lens centre sits on the touch x.
        val x = rawPoint.x - size / 2 - padding
        // coerceIn throws if the root is narrower than totalSize. For example, touch x 50, size 100 and
        // padding 10 give -10, which is clamped to the root's left edge.
        setX(x.coerceIn(rootViewGroup.left.toFloat(), rootViewGroup.right - totalSize))
        // Place the magnifier above the touch point, or below it when there is no room above
        (rawPoint.y - verticalOffset - size / 2 - padding).takeIf { it >= 0 }?.let {
            setY(it)
        } ?: run {
            // For example, touch y 40, offset 80, size 100 and padding 10 give -100, so y becomes
            // 40 + 80 = 120.
            setY(rawPoint.y + verticalOffset)
        }
        // Redraw so onDraw rebuilds the shader matrix from the new touchPoint.
        invalidate()
    }

    fun detachFromRoot() {
        if (parent != null) {
            rootViewGroup.removeView(this)
            // Clearing bitmap makes onDraw skip drawing until a later attach captures a new one.
            bitmap?.recycle()
            bitmap = null
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (bitmap == null) return
        val center = totalSize / 2
        val magnifierRadius = size / 2
        val shadowRadius = totalSize / 2
        shaderMatrix.setScale(scale, scale)
        // Scaling then translating maps the bitmap point touchPoint to the view centre; for
        // example, scale 2, x 300 and centre 60 give 600 - 600 + 60 = 60.
        shaderMatrix.postTranslate(
                -touchPoint.x * scale + center,
                -touchPoint.y * scale + center
        )
        bitmapShader.setLocalMatrix(shaderMatrix)
        canvas.drawCircle(center, center, magnifierRadius, bitmapPaint)
        canvas.drawCircle(center, center, shadowRadius, shadowPaint)
        // The stroke is centred on magnifierRadius - borderWidth / 2, so the ring's outer edge
        // meets the lens edge.
        canvas.drawCircle(center, center, magnifierRadius - borderWidth / 2, ringPaint)
        // The clip is set after the built-in circles, so only the callback's drawing is confined.
        canvas.clipPath(clipPath)
        afterOnDraw(canvas)
    }

    /**
     * Each setter returns the builder for chaining. The values are not checked and are read only
     * when build creates the view; scale defaults to 2 and the others to zero.
     */
    class Builder(private val activity: Activity) {
        var rootViewGroup: ViewGroup? = null
            private set
        var size = 0f
            private set
        var verticalOffset = 0f
            private set
        var borderWidth = 0f
            private set
        var padding = 0f
            private set
        var initRawPoint: PointF = PointF(0f, 0f)
            private set
        var scale = 2f
            private set
        var afterOnDrawCallback: (Canvas) -> Unit = {}
            private set

        fun setRootViewGroup(rootViewGroup: ViewGroup): Builder {
            this.rootViewGroup = rootViewGroup
            return this
        }

        fun setSize(size: Float): Builder {
            this.size = size
            return this
        }

        fun setVerticalOffset(offset: Float): Builder {
            verticalOffset = offset
            return this
        }

        fun setBorderWidth(width: Float): Builder {
            borderWidth = width
            return this
        }

        fun setPadding(padding: Float): Builder {
            this.padding = padding
            return this
        }

        fun setInitRawPoint(point: PointF): Builder {
            initRawPoint = point
            return this
        }

        fun setScale(scale: Float): Builder {
            this.scale = scale
            return this
        }


        fun setAfterOnDrawCallback(callback: (Canvas) -> Unit): Builder {
            afterOnDrawCallback = callback
            return this
        }

        fun build(): MagnifierView {
            return MagnifierView(this, activity)
        }
    }
}
