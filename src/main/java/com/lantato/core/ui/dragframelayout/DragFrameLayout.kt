/*
 * Places the children of a frame layout in two ways. Children whose layout params are marked
 * draggable are placed from stored horizontal and vertical fractions, kept inside bound insets and
 * outside restricted areas, and can be moved by touch through a ViewDragHelper; the rest follow
 * FrameLayout-style gravity. onMeasure computes each measured child's rect and stores it, with
 * refreshed fractions, in its LayoutParams, and onLayout only applies those rects. So anything
 * that moves a child (a drag, a settle, tryDragChild) writes rect and fractions and relies on the
 * next measure pass. Touch events feed a VelocityTracker and the drag helper, whose callback
 * clamps every move; on release the child is flung a short way, settled through computeScroll, and
 * snapped to nearby edges once the helper goes idle. Every drag update, layout pass and final
 * settle tells the registered callbacks whether the child, grown by notifyAreaInset, touches the
 * visible bounds or any restricted area.
 */
package com.lantato.core.ui.dragframelayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.FloatRange
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.customview.widget.ViewDragHelper
import com.lantato.R
import com.lantato.core.ext.android.geometry.clampLeft
import com.lantato.core.ext.android.geometry.clampTop
import com.lantato.core.ext.android.geometry.inset
import com.lantato.core.ext.android.geometry.leftOffset
import com.lantato.core.ext.android.geometry.moveLeftTo
import com.lantato.core.ext.android.geometry.moveTopTo
import com.lantato.core.ext.android.geometry.topOffset
import com.lantato.core.ext.android.layouts.WindowInsetsFrameLayout
import com.lantato.core.ext.android.view.measuredBounds

class DragFrameLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
) : WindowInsetsFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Shared by the default sticky slop and the fling-velocity cap below.
    private val viewConfiguration: ViewConfiguration = ViewConfiguration.get(context)

    /**
     * Drag sensitivity by adjusting the border to easily drag the drag view.
     */
    @FloatRange(from = 0.0)
    private var dragSensitivity: Float = 1f

    /**
     * If the distance between the drag view and the boundary is lower than this value,
     * force it to stick to the border.
     */
    @Px
    private var stickySlop: Int = 3 * viewConfiguration.scaledTouchSlop

    /**
     * Detect an edge when the distance between the dragged view and a boundary is less than or
     * equal to this value.
     */
    @Px
    private var notifyAreaInset: Int = 0

    // Runs in declaration order: after the three properties above get their defaults and before
    // dragHelper is created. The styled attributes therefore replace the defaults, and the
    // sensitivity read here is the one passed to ViewDragHelper.create. Sticky slop and notify
    // inset are read with getInteger, so those attributes give raw pixel counts, not dimensions.
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragFrameLayout)
        dragSensitivity = typedArray.getFloat(
            R.styleable.DragFrameLayout_dfl_drag_sensitivity,
            this.dragSensitivity
        )
        stickySlop = typedArray.getInteger(
            R.styleable.DragFrameLayout_dfl_sticky_slop,
            this.stickySlop
        )
        notifyAreaInset = typedArray.getInteger(
            R.styleable.DragFrameLayout_dfl_notify_area_inset,
            this.notifyAreaInset
        )
        typedArray.recycle()
    }

    private val viewDragCallback: ViewDragCallback = ViewDragCallback()

    // ViewDragHelper.create divides the helper's touch slop by the sensitivity, so values above 1
    // let a drag start after less movement; 2 halves the slop.
    private val dragHelper: ViewDragHelper =
        ViewDragHelper.create(this, dragSensitivity, viewDragCallback)

    // Fraction of the release velocity used as extra fling distance: a release at 2000 px/s moves
    // the settle target 100 px further that way.
    private var velocityOffsetFactor: Float = 0.05f

    // Upper bound, in pixels per second, that getVelocity passes to computeCurrentVelocity.
    private val maxFlingVelocity: Float = viewConfiguration.scaledMaximumFlingVelocity.toFloat()

    // Set on each ACTION_DOWN to whether the touched top child can be captured; it then gates
    // interception for the rest of that gesture.
    private var isDragIntercepted = false

    // Lives only from ACTION_DOWN to ACTION_UP or ACTION_CANCEL; null outside a gesture, in which
    // case getVelocity reports zero.
    private var velocityTracker: VelocityTracker? = null

    // Release velocity stored in onViewReleased and handed to callbacks when the settle ends, then
    // reset to zero; the tracker itself is already released by then.
    private var velocityX: Float = 0f

    private var velocityY: Float = 0f

    // Distances from each side of the layout that draggable children are kept within; its ids
    // collection records which children currently touch the visible bounds.
    private val boundInsets: DragBoundInsets = DragBoundInsets()

    // Insertion-ordered, which matters because constrainRect and the axis constraints apply areas
    // one after another, each against the rect as the previous one left it.
    private val restrictedAreas: MutableSet<DragRestrictedArea> = mutableSetOf()

    // Invoked in registration order on every update; nothing here removes an entry.
    private val callbacks: MutableList<Callback> = mutableListOf()

    // Keyed by view id and rebuilt on each measure; these sizes are the most the axis constraints
    // let a child grow to. Children without an id, or sharing one, all map to the size of the
    // first such child measured.
    private val viewSizes: MutableMap<Int, Size> = mutableMapOf()

    // False for any child whose params are not this class's LayoutParams.
    private fun View.isDraggableChild(): Boolean {
        return (this.layoutParams as? LayoutParams)?.isDraggable ?: false
    }

    // Adds to FrameLayout params the final rect computed during measure and the horizontal and
    // vertical fractions that let a draggable child keep its relative place when the layout or
    // child size changes.
    class LayoutParams : FrameLayout.LayoutParams {

        /*
         * Save the original width and height of the child views.
         * If we use original sizes in [onMeasure] not set by [setRect],
         * the result works as if we used already resized sizes,
         * that is, if we reuse resized ones, they become smaller and smaller.
         */
        private var originalWidth: Int = width
        /**
         * Kotlin runs these initializers after the superclass constructor, so they capture the
         * width and height that constructor set, whichever overload was used.
         */
        private var originalHeight: Int = height

        /**
         * Keep the size and place of the **child** view.
         */
        val rect: Rect = Rect()

        @get:JvmName("getRectLeft")
        val rectLeft: Int
            get() = rect.left

        @get:JvmName("getRectTop")
        val rectTop: Int
            get() = rect.top

        @get:JvmName("getRectRight")
        val rectRight: Int
            get() = rect.right

        @get:JvmName("getRectBottom")
        val rectBottom: Int
            get() = rect.bottom

        /**
         * Force a child framelayout to display as draggable.
         */
        @get:JvmName("isDraggable")
        var isDraggable: Boolean = false
            private set

        /**
         * Used for the layout if the draggable child view is added newly.
         */

        @FloatRange(from = 0.0, to = 1.0)
        var xAxisPercentage: Float = 0f
            private set

        /**
         * Vertical counterpart of the fraction above: 0 ends with the child's top at the top inset
         * and 1 with its bottom at the bottom inset (after constrainRect); values between scale
         * the free height, layout height minus child height, with the insets left out.
         */
        @FloatRange(from = 0.0, to = 1.0)
        var yAxisPercentage: Float = 0f
            private set

        /**
         * onMeasure calls this for every child before measuring, so each pass starts from the
         * saved size.
         */
        fun restoreOriginalSize() {
            width = originalWidth
            height = originalHeight
        }

        /**
         * Sets both the current and saved height, so the next restoreOriginalSize keeps this value
         * instead of undoing it.
         */
        fun setOriginalHeight(height: Int) {
            this.height = height
            this.originalHeight = height
        }

        /**
         * Copies the values, so the caller may reuse its rect afterwards.
         */
        fun setRect(rect: Rect) {
            this.rect.set(rect)
        }

        /**
         * Turns a left position into the fraction layoutDraggableChild reads back as (parentWidth
         * - width) * fraction. Example: parent 1000, child 200, left 400, insets 16 → 400 / 800 =
         * 0.5, which maps back to 400. Exact contact with an inset edge is stored as 0 or 1
         * instead, so after a size change the child lands at 0 or parentWidth - width and
         * constrainRect pulls it onto the inset edge again.
         */
        fun updateXAxisPercentage(
            left: Int,
            width: Int,
            parentWidth: Int,
            leftInset: Int,
            rightInset: Int,
        ) {
            // Both hold only when the child exactly fills the space between the insets; that case
            // is stored as centred.
            val leftStick = left == leftInset
            val rightStick = left == parentWidth - width - rightInset
            when {
                leftStick && rightStick -> {
                    this.xAxisPercentage = 0.5f
                }
                leftStick -> {
                    this.xAxisPercentage = 0f
                }
                rightStick -> {
                    this.xAxisPercentage = 1f
                }
                // With non-negative insets this condition keeps the divisor positive; a child as
                // wide as the inset space or wider falls through to 0.
                width < parentWidth - leftInset - rightInset -> {
                    this.xAxisPercentage = left / (parentWidth - width).toFloat()
                }
                else -> {
                    this.xAxisPercentage = 0f
                }
            }
        }

        fun setXAxisPercentage(xAxisPercentage: Float) {
            this.xAxisPercentage = xAxisPercentage
        }

        /**
         * Same mapping as updateXAxisPercentage, except that a top at or above the top inset, or
         * at or past the bottom limit, counts as sticking, not only exact contact.
         */
        fun updateYAxisPercentage(
            top: Int,
            height: Int,
            parentHeight: Int,
            topInset: Int,
            bottomInset: Int,
        ) {
            val topStick = top <= topInset
            val bottomStick = top >= parentHeight - height - bottomInset
            when {
                topStick && bottomStick -> this.yAxisPercentage = 0.5f
                topStick -> this.yAxisPercentage = 0f
                bottomStick -> this.yAxisPercentage = 1f
                height < parentHeight - topInset - bottomInset -> this.yAxisPercentage =
                    top / (parentHeight - height).toFloat()
                else -> this.yAxisPercentage = 0f
            }
        }

        fun setYAxisPercentage(yAxisPercentage: Float) {
            this.yAxisPercentage = yAxisPercentage
        }

        /**
         * Reads the per-child XML attributes; isDraggable can only be set from this attribute, and
         * the fractions read here decide where a draggable child first appears.
         */
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.DragFrameLayout_Layout
            )
            isDraggable = typedArray.getBoolean(
                R.styleable.DragFrameLayout_Layout_dfl_layout_draggable,
                false
            )
            xAxisPercentage = typedArray.getFloat(
                R.styleable.DragFrameLayout_Layout_dfl_layout_x_axis_percentage,
                0.0f
            )
            yAxisPercentage = typedArray.getFloat(
                R.styleable.DragFrameLayout_Layout_dfl_layout_y_axis_percentage,
                0.0f
            )
            typedArray.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: LayoutParams) : super(source)

        constructor(source: FrameLayout.LayoutParams) : super(source)

        constructor(source: ViewGroup.MarginLayoutParams) : super(source)

        constructor(source: ViewGroup.LayoutParams) : super(source)

        override fun toString(): String {
            return "LayoutParams(originalWidth=$originalWidth, originalHeight=$originalHeight, rect=$rect, xAxisPercentage=$xAxisPercentage, yAxisPercentage=$yAxisPercentage, draggable=$isDraggable)"
        }
    }

    // onMeasure passes l = t = 0, so width and height below equal r and b. Example: layout 1000
    // wide, child measured 200, x fraction 0.5 → left 400 before the constraints move it.
    private fun layoutDraggableChild(view: View, l: Int, t: Int, r: Int, b: Int) {
        val layoutParams: LayoutParams = view.layoutParams.let { it as LayoutParams }
        val measuredWidth: Int = view.measuredWidth
        val measuredHeight: Int = view.measuredHeight
        val width: Int = r - l - l
        val height: Int = b - t - t
        val left: Int = ((width - measuredWidth) * layoutParams.xAxisPercentage).toInt()
        val top: Int = ((height - measuredHeight) * layoutParams.yAxisPercentage).toInt()
        val rect = Rect(left, top, left + measuredWidth, top + measuredHeight)
        // The order matters: keep inside the insets and out of restricted areas, snap to nearby
        // edges, then stretch or shrink along the long axis within the free gap, up to the cached
        // size.
        constrainRect(rect)
        clampRectToStickyEdges(rect)
        constrainAlongAxis(view, rect)
        // Re-measures with the constrained size as an upper bound so a child squeezed between
        // restricted areas takes the smaller size; the rect is then rebuilt from the new measured
        // size, keeping its top-left corner.
        view.measure(
            MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.AT_MOST),
        )
        rect.set(rect.left, rect.top, rect.left + view.measuredWidth, rect.top + view.measuredHeight)
        // Also refreshes the fractions from the final position, so the next measure pass starts
        // from where the child ended up.
        layoutDraggedView(view, rect)
    }

    // Non-draggable children skip the drag constraints; their rect is still stored so onLayout can
    // place every child the same way.
    private fun layoutNonDraggableChild(view: View, l: Int, t: Int, r: Int, b: Int) {
        val lp: LayoutParams = view.layoutParams.let { it as LayoutParams }
        val childWidth: Int = view.measuredWidth
        val childHeight: Int = view.measuredHeight
        // Mirrors FrameLayout gravity; unspecified defaults to top-start. Padding applies here, not
        // the bound insets.
        val gravity: Int = if (lp.gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            lp.gravity
        } else {
            Gravity.TOP or Gravity.START
        }
        val parentLeft: Int = paddingLeft
        val parentRight: Int = r - l - paddingRight
        val parentTop: Int = paddingTop
        val parentBottom: Int = b - t - paddingBottom
        val absoluteGravity: Int = Gravity.getAbsoluteGravity(
            gravity,
            layoutDirection
        ) and Gravity.HORIZONTAL_GRAVITY_MASK
        val verticalGravity: Int = gravity and Gravity.VERTICAL_GRAVITY_MASK
        // Example: padding 0, layout width 1000, child 200, centre gravity, no margins → (1000 -
        // 200) / 2 = 400. Any horizontal value other than centre or right, including LEFT after
        // START is resolved, uses the left edge.
        val childLeft: Int = when (absoluteGravity) {
            Gravity.CENTER_HORIZONTAL -> {
                parentLeft + (parentRight - parentLeft - childWidth) / 2 + lp.leftMargin - lp.rightMargin
            }
            Gravity.RIGHT -> {
                parentRight - childWidth - lp.rightMargin
            }
            else -> {
                parentLeft + lp.leftMargin
            }
        }
        // Vertical gravity needs no direction resolution; anything other than centre or bottom
        // uses the top.
        val childTop: Int = when (verticalGravity) {
            Gravity.CENTER_VERTICAL -> {
                parentTop + (parentBottom - parentTop - childHeight) / 2 + lp.topMargin - lp.bottomMargin
            }
            Gravity.BOTTOM -> {
                parentBottom - childHeight - lp.bottomMargin
            }
            else -> {
                parentTop + lp.topMargin
            }
        }
        val rect = Rect(childLeft, childTop, childLeft + childWidth, childTop + childHeight)
        layoutDraggedView(view, rect)
    }

    // Returning false for any other type makes ViewGroup convert the params through
    // generateLayoutParams(lp), so every child ends up with this class's LayoutParams, which the
    // casts in this class rely on.
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams {
        return LayoutParams(context, attrs)
    }

    // Each branch smart-casts lp so the most specific superclass copy constructor runs and keeps
    // whatever margins or gravity the source carries.
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return when (lp) {
            is LayoutParams -> LayoutParams(lp)
            is FrameLayout.LayoutParams -> LayoutParams(lp)
            is ViewGroup.MarginLayoutParams -> LayoutParams(lp)
            else -> LayoutParams(lp)
        }
    }

    // Reads the live tracker, so after ACTION_UP, while the helper settles, this reports zero
    // velocity.
    private fun dragWithVelocity(child: View, left: Int, top: Int) {
        val (velocityX: Float, velocityY: Float) = getVelocity()
        dispatchDragUpdate(child, left, top, velocityX, velocityY)
    }

    // Boundaries are checked before restricted areas; both run on every call, so per update each
    // callback gets one bounds call and one call for every area.
    private fun dispatchDragUpdate(
        child: View,
        left: Int,
        top: Int,
        velocityX: Float,
        velocityY: Float,
    ) {
        notifyBoundaryEdges(child, left, top, velocityX, velocityY)
        notifyRestrictedAreaEdges(child, left, top, velocityX, velocityY)
    }

    private fun notifyBoundaryEdges(
        child: View,
        left: Int,
        top: Int,
        velocityX: Float,
        velocityY: Float,
    ) {
        // An edge counts when a side of the child rect, grown by notifyAreaInset, reaches or
        // passes the visible bound. Callbacks fire on every update, not only when the state changes.
        val childRect = Rect(left, top, left + child.measuredWidth, top + child.measuredHeight)
        // Growing by notifyAreaInset reports an edge before contact: with an inset of 10 and a
        // visible left bound of 0, a child at left 8 grows to -2 and hits LEFT, while one at left
        // 15 does not. Several edges can come together, such as LEFT and TOP in a corner.
        childRect.inset(-notifyAreaInset)
        val visibleBounds = boundInsets.getBounds(this)
        val hitEdges: List<Edge> = buildList {
            if (childRect.left <= visibleBounds.left) {
                this.add(Edge.LEFT)
            }
            if (childRect.top <= visibleBounds.top) {
                this.add(Edge.TOP)
            }
            if (childRect.right >= visibleBounds.right) {
                this.add(Edge.RIGHT)
            }
            if (childRect.bottom >= visibleBounds.bottom) {
                this.add(Edge.BOTTOM)
            }
        }
        if (hitEdges.isNotEmpty()) {
            // The id is updated before the callbacks run, so they already see this child among
            // those touching the bounds.
            boundInsets.ids.add(child.id)
            callbacks.forEach { callback ->
                callback.onDragAtBounds(
                    child,
                    boundInsets,
                    hitEdges,
                    velocityX,
                    velocityY,
                )
            }
        } else {
            boundInsets.ids.remove(child.id)
            callbacks.forEach { callback ->
                callback.onDragLeaveBounds(child, boundInsets)
            }
        }
    }

    // Unlike the bounds check, an edge here means the grown child touches or straddles one side of
    // the area, and the edge names that side of the area.
    private fun notifyRestrictedAreaEdges(
        child: View,
        left: Int,
        top: Int,
        velocityX: Float,
        velocityY: Float,
    ) {
        val childRect = Rect(left, top, left + child.measuredWidth, top + child.measuredHeight)
        childRect.inset(-notifyAreaInset)
        // Each area is judged on its own, so a child can be at one area and leaving all others in
        // the same update, and distant areas get onDragLeaveArea on every update.
        restrictedAreas.forEach { restrictedArea: DragRestrictedArea ->
            val isVerticalInArea: Boolean =
                childRect.top < restrictedArea.bottom && childRect.bottom > restrictedArea.top
            // The overlap tests are strict, so the child must overlap the area's span on the other
            // axis by at least a pixel; touching only at a corner reports nothing.
            val isHorizontalInArea: Boolean =
                childRect.left < restrictedArea.right && childRect.right > restrictedArea.left
            val hitEdges: List<Edge> = buildList {
                // Example: area spans 100–200 on both axes and the grown child spans 40–100 across
                // and 120–160 down; the vertical spans overlap and the child's right (100) reaches
                // the area's left (100), so LEFT is reported. A child covering the area's whole
                // width reports both LEFT and RIGHT.
                if (isVerticalInArea &&
                    childRect.right >= restrictedArea.left &&
                    childRect.left <= restrictedArea.left
                ) {
                    this.add(Edge.LEFT)
                }
                if (isHorizontalInArea &&
                    childRect.bottom >= restrictedArea.top &&
                    childRect.top <= restrictedArea.top
                ) {
                    this.add(Edge.TOP)
                }
                if (isVerticalInArea &&
                    childRect.left <= restrictedArea.right &&
                    childRect.right >= restrictedArea.right
                ) {
                    this.add(Edge.RIGHT)
                }
                if (isHorizontalInArea &&
                    childRect.top <= restrictedArea.bottom &&
                    childRect.bottom >= restrictedArea.bottom
                ) {
                    this.add(Edge.BOTTOM)
                }
            }
            if (hitEdges.isNotEmpty()) {
                restrictedArea.ids.add(child.id)
                callbacks.forEach { callback ->
                    callback.onDragAtArea(
                        child,
                        restrictedArea,
                        hitEdges,
                        velocityX,
                        velocityY,
                    )
                }
            } else {
                restrictedArea.ids.remove(child.id)
                callbacks.forEach { callback ->
                    callback.onDragLeaveArea(child, restrictedArea)
                }
            }
        }
    }

    // Both touch handlers call this before the drag helper sees the event, so by the time the
    // helper handles ACTION_UP this class's tracker is already gone.
    private fun trackVelocity(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                velocityTracker?.clear()
                velocityTracker = (velocityTracker ?: VelocityTracker.obtain())
                velocityTracker?.addMovement(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.recycle()
                velocityTracker = null
            }
            else -> {
                velocityTracker?.addMovement(event)
            }
        }
    }

    // Example: stickySlop 24 and left inset 16: a rect at left 35 (≤ 40) moves to 16. The right
    // and bottom checks run after the left and top ones, so a rect too big for the space ends
    // flush with the right or bottom inset.
    private fun clampRectToStickyEdges(rect: Rect) {
        // A zero or negative slop turns sticking off, for the insets and the restricted areas
        // alike.
        if (stickySlop <= 0) return
        if (rect.left <= boundInsets.leftInset + stickySlop) {
            rect.moveLeftTo(boundInsets.leftInset)
        }
        if (rect.top <= boundInsets.topInset + stickySlop) {
            rect.moveTopTo(boundInsets.topInset)
        }
        if (rect.right >= measuredWidth - boundInsets.rightInset - stickySlop) {
            rect.moveLeftTo(measuredWidth - boundInsets.rightInset - rect.width())
        }
        if (rect.bottom >= measuredHeight - boundInsets.bottomInset - stickySlop) {
            rect.moveTopTo(measuredHeight - boundInsets.bottomInset - rect.height())
        }
        val stickyRect = Rect()
        restrictedAreas.forEach { area ->
            val areaRect: Rect = Rect(area.rect)
            // One extra pixel because setIntersect needs real overlap: with area right 200 and
            // slop 24, a rect at left 224 still overlaps the grown right edge 225 and moves to
            // left 200.
            areaRect.inset(-stickySlop - 1)
            if (stickyRect.setIntersect(rect, areaRect)) {
                // Each side test requires the rect to lie fully outside the area on that side, so
                // a rect already overlapping the area is not moved here.
                if (rect.left <= areaRect.right && rect.left >= area.right) {
                    rect.moveLeftTo(area.right)
                }
                if (rect.top <= areaRect.bottom && rect.top >= area.bottom) {
                    rect.moveTopTo(area.bottom)
                }
                if (rect.right >= areaRect.left && rect.right <= area.left) {
                    rect.leftOffset(area.left - rect.right)
                }
                if (rect.bottom >= areaRect.top && rect.bottom <= area.top) {
                    rect.topOffset(area.top - rect.bottom)
                }
            }
        }
    }

    // Writes the final rect into the child's params and recomputes both fractions against the
    // layout's current measured size and insets, so the next measure pass reproduces this
    // position.
    private fun layoutDraggedView(child: View, rect: Rect) {
        val layoutParams = child.layoutParams as LayoutParams
        layoutParams.setRect(rect)
        layoutParams.updateXAxisPercentage(
            layoutParams.rectLeft,
            layoutParams.rect.width(),
            measuredWidth,
            boundInsets.leftInset,
            boundInsets.rightInset,
        )
        layoutParams.updateYAxisPercentage(
            layoutParams.rectTop,
            layoutParams.rect.height(),
            measuredHeight,
            boundInsets.topInset,
            boundInsets.bottomInset,
        )
    }

    // Velocity in pixels per second for the helper's active pointer, capped at maxFlingVelocity;
    // (0, 0) when no gesture is being tracked.
    private fun getVelocity(): Pair<Float, Float> {
        return velocityTracker?.run {
            this.computeCurrentVelocity(1000, maxFlingVelocity)
            val pointerId: Int = dragHelper.activePointerId
            this.getXVelocity(pointerId) to this.getYVelocity(pointerId)
        } ?: (0F to 0F)
    }

    /**
     * Constrain a rect within measured bounds
     */
    private fun constrainRect(rect: Rect) {
        // Example: layout 1000 wide, insets 16 each side, rect 200 wide → left clamped to 16..784.
        // If the rect is wider than the space, the upper bound falls below the lower one and the
        // rect is pinned to the left inset instead.
        val leftBound: Int = boundInsets.leftInset
        val rightBound: Int = measuredWidth - rect.width() - boundInsets.rightInset
        rect.clampLeft(leftBound, if (rightBound < leftBound) leftBound else rightBound)
        val topBound: Int = boundInsets.topInset
        val bottomBound: Int = measuredHeight - rect.height() - boundInsets.bottomInset
        rect.clampTop(topBound, if (bottomBound < topBound) topBound else bottomBound)

        // If there are any protected regions in the route of this iteration of the rectangle, translate it to the edge of the protected region
        val intersectRect: Rect = Rect()
        // Areas are handled in insertion order, each against the rect as moved by the previous
        // ones.
        restrictedAreas.forEach { restrictedArea ->
            if (intersectRect.setIntersect(rect, restrictedArea.rect)) {
                snapToEdge(rect, intersectRect)
            }
        }
    }

    // Pushes the rect out along the axis where the overlap is thinner, by the overlap's size less
    // buffer. If the rect's near side lies inside the area it goes past the far side, otherwise
    // back before the near side. Example: area 100–200, rect 180–280 across with a taller overlap:
    // overlap 180–200, rect.left matches, so the rect moves right by 20 to 200–300.
    private fun snapToEdge(original: Rect, intersectRect: Rect, buffer: Int = 0) {
        // A square overlap is resolved horizontally.
        if (intersectRect.width() <= intersectRect.height()) {
            when {
                original.left == intersectRect.left -> {
                    original.leftOffset(intersectRect.width() - buffer)
                }
                else -> {
                    original.leftOffset(-intersectRect.width() + buffer)
                }
            }
        } else {
            when {
                original.top == intersectRect.top -> {
                    original.topOffset(intersectRect.height() - buffer)
                }
                else -> {
                    original.topOffset(-intersectRect.height() + buffer)
                }
            }
        }
    }

    enum class Edge {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
    }

    /**
     * @param proposed the input rect represents a draggable view.
     * Constrains a rect as either horizontally or vertically within the [DragFrameLayout] bounds
     * depending on its aspect ratio.
     * Prevents overlap with restricted areas and maintains the main size.
     *
     * @return true if the proposed view size has been updated
     */
    private fun constrainAlongAxis(view: View, proposed: Rect): Boolean {
        return if (view.measuredWidth > view.measuredHeight) {
            constrainHorizontal(view, proposed)
        } else {
            constrainVertical(view, proposed)
        }
    }

    // Gives the child the full height between the insets, cuts it at any restricted area it would
    // overlap, then, if the gap is taller than the cached height, fits a window of that height
    // centred on the original centre and shifts it back into the gap. The horizontal position
    // stays. Needs a cached size for the child id, so it works only after a measure pass that
    // included the child.
    private fun constrainVertical(child: View, proposed: Rect): Boolean {
        val height: Int = measuredHeight
        val verticalViewSize: Int = child.measuredHeight
        val centerVertical: Int = proposed.centerY()
        val cachedViewSize: Size = viewSizes[child.id]
            ?: throw IllegalStateException("The expected view size not found")
        val cachedHeight: Int = cachedViewSize.height
        proposed.top = boundInsets.topInset
        proposed.bottom = height - boundInsets.bottomInset
        val potentialOverlap: Rect = Rect()
        restrictedAreas.forEach { restrictedArea ->
            if (potentialOverlap.setIntersect(proposed, restrictedArea.rect)) {
                // The overlap is tested against the full-height rect, so any area crossing the
                // child's horizontal span counts; an overlap centred below the child's centre
                // limits the bottom, any other limits the top.
                if (potentialOverlap.centerY() > centerVertical) {
                    proposed.bottom = restrictedArea.top
                } else {
                    proposed.top = restrictedArea.bottom
                }
            }
        }
        if (proposed.height() > cachedHeight) {
            val top: Int = proposed.top
            val bottom: Int = proposed.bottom
            // Example: layout 1000 high, no insets, cached height 300, centre 500, one area from
            // 600 to 1000: the cut leaves 0–600, the window becomes 350–650, and the bottom check
            // shifts it to 300–600.
            proposed.top = centerVertical - cachedHeight / 2
            proposed.bottom = proposed.top + cachedHeight
            if (proposed.top < top) {
                proposed.topOffset(top - proposed.top)
            }
            if (proposed.bottom > bottom) {
                proposed.topOffset(bottom - proposed.bottom)
            }
        }
        // True when the height differs from the child's current measured height, for example when
        // the free gap is shorter than the cached height; onViewPositionChanged then requests a
        // new layout.
        return verticalViewSize != proposed.height()
    }

    // Mirror of constrainVertical on the horizontal axis; it keeps the vertical position and reads
    // the cached width.
    private fun constrainHorizontal(child: View, proposed: Rect): Boolean {
        val width: Int = measuredWidth
        val horizontalViewSize: Int = child.measuredWidth
        val centerHorizontal: Int = proposed.centerX()
        val cachedViewSize: Size = viewSizes[child.id]
            ?: throw IllegalStateException("The expected view size not found")
        val cachedWidth: Int = cachedViewSize.width
        proposed.left = boundInsets.leftInset
        proposed.right = width - boundInsets.rightInset
        val potentialOverlap: Rect = Rect()
        restrictedAreas.forEach { restrictedArea ->
            if (potentialOverlap.setIntersect(proposed, restrictedArea.rect)) {
                if (potentialOverlap.centerX() > centerHorizontal) {
                    proposed.right = restrictedArea.left
                } else {
                    proposed.left = restrictedArea.right
                }
            }
        }
        // When the gap is narrower than the cached width this is skipped and the child becomes as
        // wide as the gap.
        if (proposed.width() > cachedWidth) {
            val left: Int = proposed.left
            val right: Int = proposed.right
            proposed.left = centerHorizontal - cachedWidth / 2
            proposed.right = proposed.left + cachedWidth
            if (proposed.left < left) {
                proposed.leftOffset(left - proposed.left)
            }
            if (proposed.right > right) {
                proposed.leftOffset(right - proposed.right)
            }
        }
        return horizontalViewSize != proposed.width()
    }

    // Receives the result of every edge check: per update a child gets either an at- or a leave-
    // call for the bounds and, per restricted area, for that area; leave calls repeat even when
    // nothing changed.
    abstract class Callback {

        abstract fun onDragLeaveBounds(view: View, insets: DragBoundInsets)

        /**
         * sideHit lists the sides touched in LEFT, TOP, RIGHT, BOTTOM order; velocities are in
         * pixels per second and are zero for updates coming from layout passes.
         */
        abstract fun onDragAtBounds(
            view: View,
            insets: DragBoundInsets,
            sideHit: List<Edge>,
            velocityX: Float,
            velocityY: Float,
        )

        abstract fun onDragLeaveArea(view: View, area: DragRestrictedArea)

        abstract fun onDragAtArea(
            view: View,
            area: DragRestrictedArea,
            sideHit: List<Edge>,
            velocityX: Float,
            velocityY: Float,
        )
    }

    // Decides which children the drag helper may move and routes every movement through the same
    // constraints and notifications as layout.
    private inner class ViewDragCallback : ViewDragHelper.Callback() {

        /**
         * Only visible draggable children; onInterceptTouchEvent also calls this on ACTION_DOWN to
         * decide whether to intercept.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child.isDraggableChild() && (child.visibility == View.VISIBLE)
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            super.clampViewPositionHorizontal(child, left, dx)
            val originalLeft: Int = child.left
            // Builds a rect at the proposed left with the child's current vertical span and
            // returns the constrained left, so a drag cannot pass the insets or enter a restricted
            // area.
            val rect = Rect(left, child.top, left + child.measuredWidth, child.bottom)
            constrainRect(rect)
            // Runs only while the helper is idle and the clamp leaves the child where it is, so a
            // push against a bound that moves nothing still reaches the callbacks with the tracked
            // velocity.
            if (rect.left == originalLeft && dragHelper.viewDragState == ViewDragHelper.STATE_IDLE && child.isDraggableChild()) {
                dragWithVelocity(child, rect.left, rect.top)
            }
            return rect.left
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            super.clampViewPositionVertical(child, top, dy)
            val originalTop: Int = child.top
            val rect = Rect(child.left, top, child.right, top + child.measuredHeight)
            constrainRect(rect)
            if (rect.top == originalTop && dragHelper.viewDragState == ViewDragHelper.STATE_IDLE && child.isDraggableChild()) {
                dragWithVelocity(child, rect.left, rect.top)
            }
            return rect.top
        }

        /**
         * Map children to their proper indexes so that draggable views stay in focus.
         */
        override fun getOrderedChildIndex(index: Int): Int {
            // Maps each index to the nearest visible draggable child at or below it. Example:
            // children [A draggable, B, C] map indices 2, 1 and 0 all to A, so the helper's
            // top-down hit test only finds A; with no draggable child at or below, the index maps
            // to itself.
            for (i: Int in index downTo 0) {
                this@DragFrameLayout.getChildAt(i).let { view ->
                    if (view.isDraggableChild() && (view.visibility == View.VISIBLE)) {
                        return i
                    }
                }
            }
            return index
        }

        /**
         * A non-zero range lets the helper capture on horizontal movement past the touch slop; the
         * range is the free width between the insets minus the child's width.
         */
        override fun getViewHorizontalDragRange(child: View): Int {
            super.getViewHorizontalDragRange(child)
            return if (child.isDraggableChild()) {
                measuredWidth - boundInsets.horizontalInset - child.measuredWidth
            } else {
                0
            }
        }

        override fun getViewVerticalDragRange(child: View): Int {
            super.getViewVerticalDragRange(child)
            return if (child.isDraggableChild()) {
                measuredHeight - boundInsets.verticalInset - child.measuredHeight
            } else {
                0
            }
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            super.onViewCaptured(capturedChild, activePointerId)
        }

        override fun onViewDragStateChanged(state: Int) {
            super.onViewDragStateChanged(state)
            if (state == ViewDragHelper.STATE_IDLE) {
                // The helper clears its captured view only after this callback, so the last
                // dragged child is still available here.
                val view: View = dragHelper.capturedView ?: return
                if (!view.isDraggableChild()) return
                // The current bounds go through the same chain as in layoutDraggableChild to give
                // the resting place, including the edge snapping skipped during the drag.
                val rect: Rect = view.measuredBounds
                constrainRect(rect)
                clampRectToStickyEdges(rect)
                constrainAlongAxis(view, rect)

                val left: Int = rect.left
                val top: Int = rect.top
                val centerLeftDistance: Int = left - view.left
                val centerTopDistance: Int = top - view.top
                // Already at rest: the final notification goes out with the release velocity,
                // which is then cleared. Otherwise the child slides there and the next idle state
                // runs this check again.
                if (centerLeftDistance == 0 && centerTopDistance == 0) {
                    dispatchDragUpdate(
                        child = view,
                        left = left,
                        top = top,
                        velocityX = velocityX,
                        velocityY = velocityY,
                    )
                    velocityX = 0F
                    velocityY = 0F
                } else {
                    dragHelper.smoothSlideViewTo(view, left, top)
                }
            }
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int,
        ) {
            super.onViewPositionChanged(changedView, left, top, dx, dy)
            if (!changedView.isDraggableChild()) return
            val childLeft: Int = left
            val childTop: Int = top
            val childWidth: Int = changedView.measuredWidth
            val childHeight: Int = changedView.measuredHeight
            val rect: Rect = Rect(childLeft, childTop, childLeft + childWidth, childTop + childHeight)
            // If the axis constraint changes the child's size, only a new layout pass can
            // re-measure it, and onLayout then notifies; otherwise callbacks run now with the
            // tracked velocity, which is zero during a settle.
            val viewSizeChanged: Boolean = constrainAlongAxis(changedView, rect)
            layoutDraggedView(changedView, rect)
            if (viewSizeChanged) {
                requestLayout()
            } else {
                dragWithVelocity(changedView, childLeft, childTop)
            }
        }

        /**
         * settleCapturedViewAt is only valid inside this callback, so the fling target is computed
         * here.
         */
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            if (!releasedChild.isDraggableChild()) return
            velocityX = xvel
            velocityY = yvel
            // Example: a release at 2000 px/s to the right aims 100 px further right; the target
            // is then kept inside the insets and out of restricted areas, while snapping waits for
            // onViewDragStateChanged.
            val rect: Rect = releasedChild.measuredBounds
            rect.offset(
                /* dx = */ (velocityX * velocityOffsetFactor).toInt(),
                /* dy = */ (velocityY * velocityOffsetFactor).toInt(),
            )
            constrainRect(rect)
            dragHelper.settleCapturedViewAt(rect.left, rect.top)
            // Starts the frame loop that computeScroll drives until the settle finishes.
            ViewCompat.postInvalidateOnAnimation(this@DragFrameLayout)
        }
    }

    /**
     * Sets the insets from the layout's edges within which draggable children are kept.
     *
     * @param left the inset from the left side of the layout
     * @param top the inset from the top of the layout
     * @param right the inset from the right side of the layout
     * @param bottom the inset from the bottom of the layout
     */
    fun setBoundInsets(@Px left: Int, @Px top: Int, @Px right: Int, @Px bottom: Int) {
        // Child placement depends on the insets, so a new layout pass applies them.
        this.boundInsets.setInsets(left, top, right, bottom)
        requestLayout()
    }

    // Removing first makes an equal area take the new instance's place at the end of the iteration
    // order, since add alone would keep the old entry where it was.
    fun addRestrictedArea(area: DragRestrictedArea) {
        if (restrictedAreas.contains(area)) {
            restrictedAreas.remove(area)
        }
        restrictedAreas.add(area)
        requestLayout()
    }

    fun removeRestrictedArea(area: DragRestrictedArea) {
        restrictedAreas.remove(area)
        requestLayout()
    }

    // A callback added twice is called twice for each event.
    fun addCallback(callback: Callback) {
        callbacks.add(callback)
    }

    // Takes effect at the next drag update or layout pass; no layout is requested.
    fun setNotifyAreaInset(@Px notifyAreaInset: Int) {
        this.notifyAreaInset = notifyAreaInset
    }

    // Applies to the next placement; no layout is requested. Zero or less disables sticking.
    fun setStickySlop(@Px stickySlop: Int) {
        this.stickySlop = stickySlop
    }

    // Moves a child from code through the same chain as a drag, stores its rect and fractions and
    // requests layout, whose measure pass places it from those fractions. Returns false without
    // doing anything while the helper is settling, unless force is set. The child must already
    // have been measured by this layout, because the axis constraint reads its cached size.
    fun tryDragChild(view: View, left: Int, top: Int, force: Boolean = false): Boolean {
        if (!force && (dragHelper.viewDragState == ViewDragHelper.STATE_SETTLING)) return false
        val width = view.measuredWidth
        val height = view.measuredHeight
        val rect = Rect(left, top, left + width, top + height)
        constrainRect(rect)
        clampRectToStickyEdges(rect)
        constrainAlongAxis(view, rect)
        layoutDraggedView(view, rect)
        requestLayout()
        return true
    }

    // Positions are computed here rather than in onLayout because they need this layout's measured
    // size, which super.onMeasure sets.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        children.forEach { view: View ->
            val layoutParams: LayoutParams =
                view.layoutParams.let { it as LayoutParams }
            layoutParams.restoreOriginalSize()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Rebuilt every pass so removed children drop out; the sizes are taken before any
        // draggable child is re-measured smaller below.
        viewSizes.clear()
        children.forEach { child: View ->
            if (viewSizes[child.id] == null) {
                viewSizes[child.id] = Size(child.measuredWidth, child.measuredHeight)
            }
        }
        // GONE children are skipped unless measureAllChildren is set. Sorting by the draggable
        // flag puts non-draggable children first (false sorts before true) and keeps their order
        // otherwise.
        val childViews: List<View> = children.let { children: Sequence<View> ->
            if (measureAllChildren) {
                children
            } else {
                children.filter { child: View -> child.visibility != GONE }
            }
        }.sortedWith { v1: View, v2: View ->
            compareValues(
                a = v1.isDraggableChild(),
                b = v2.isDraggableChild(),
            )
        }.toList()
        childViews.forEach { childView: View ->
            if (childView.isDraggableChild()) {
                layoutDraggableChild(
                    view = childView,
                    l = 0,
                    t = 0,
                    r = measuredWidth,
                    b = measuredHeight,
                )
            } else {
                layoutNonDraggableChild(
                    view = childView,
                    l = 0,
                    t = 0,
                    r = measuredWidth,
                    b = measuredHeight,
                )
            }
        }
    }

    // Only applies the rects stored during measure, then reports every draggable child's position
    // to the callbacks with zero velocity.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        children.forEach { view: View ->
            val lp: LayoutParams = view.layoutParams.let { it as LayoutParams }
            if (view.visibility != GONE) {
                view.layout(lp.rectLeft, lp.rectTop, lp.rectRight, lp.rectBottom)
            }
            if (view.isDraggableChild()) {
                if (view.visibility == View.VISIBLE) {
                    dispatchDragUpdate(
                        child = view,
                        left = lp.rectLeft,
                        top = lp.rectTop,
                        velocityX = 0F,
                        velocityY = 0F,
                    )
                } else {
                    // A draggable child that is INVISIBLE or GONE is reported at a point past the
                    // layout's bottom-right corner instead of its stored rect.
                    dispatchDragUpdate(
                        child = view,
                        left = measuredWidth + 1,
                        top = measuredHeight + 1,
                        velocityX = 0F,
                        velocityY = 0F,
                    )
                }
            }
        }
    }

    // Any exception from tracking or the helper is logged, and the event is then not intercepted.
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            trackVelocity(event)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val x: Float = event.x
                    val y: Float = event.y
                    val pointerId: Int = event.getPointerId(0)
                    // Only ACTION_DOWN updates the flag; it holds for the later events of the same
                    // gesture.
                    isDragIntercepted = dragHelper.findTopChildUnder(x.toInt(), y.toInt())?.let { v ->
                        viewDragCallback.tryCaptureView(v, pointerId)
                    } ?: false
                }
            }
            // Interception needs both a capturable child under the finger and the helper's own
            // decision, which waits for movement past its touch slop.
            if (isDragIntercepted && dragHelper.shouldInterceptTouchEvent(event)) {
                true
            } else {
                super.onInterceptTouchEvent(event)
            }
        } catch (throwable: Throwable) {
            Log.w(TAG, "onInterceptTouchEvent: ", throwable)
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            trackVelocity(event)
            // Returns true unless an exception occurs, so the layout keeps receiving the gesture's
            // later events.
            dragHelper.processTouchEvent(event)
            true
        } catch (throwable: Throwable) {
            Log.w(TAG, "onTouchEvent: ", throwable)
            false
        }
    }

    override fun onDrawForeground(canvas: Canvas?) {
        super.onDrawForeground(canvas)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
    }

    /**
     * @return either one of [ViewDragHelper.STATE_DRAGGING],
     * [ViewDragHelper.STATE_SETTLING] or [ViewDragHelper.STATE_IDLE].
     *
     * See [ViewDragHelper.getViewDragState]
     */
    fun getViewDragState(): Int = dragHelper.viewDragState

    override fun computeScroll() {
        // Moves the settling child one step per frame; passing true defers the helper's switch to
        // idle to a posted message, as the library expects when called from computeScroll.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    companion object {
        private const val TAG: String = "DragFrameLayout"
    }
}
