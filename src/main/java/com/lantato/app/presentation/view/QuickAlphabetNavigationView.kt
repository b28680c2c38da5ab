/*
 * Builds a vertical column of letter TextViews from a string-array resource and turns touches on
 * it into letter selections for a callback. Subscribing to touchEvents installs one touch listener
 * that maps each touch point to the letter under it. The stream runs from onAttachedToWindow to
 * onDetachedFromWindow, and repeats of one letter within a gesture reach the listener once.
 */
package com.lantato.app.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lantato.app.R
import com.lantato.core.ext.android.loadTypeface
import com.lantato.core.logging.logError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Custom LinearLayout with Alphabet to quickly navigate through list.
 */
class QuickAlphabetNavigationView : LinearLayout {

    private val quickNavigationOrder: Array<String> =
        context.resources.getStringArray(R.array.quick_navigation_order)

    /**
     * Rebuilds the column only on an actual change, so setting the same value twice does no work.
     */
    var alphabetRevert: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                refreshLetters()
            }
        }

    /**
     * The subscriber reads this field at each emission, so a listener set after attach is still
     * used.
     */
    private var listener: (String) -> Unit = { /* nothing */ }

    private val typeface by lazy { context.loadTypeface(R.font.lato_bold) }
    private val textSize by lazy { resources.getDimension(R.dimen.text_size_alphabet_navigation) }
    private val textColor by lazy { ContextCompat.getColor(context, R.color.color_text_grey) }
    private val smallOffset by lazy { resources.getDimension(R.dimen.offset_small).toInt() }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // Wraps the letters' width but fills the parent's height, so the centred column spans the
        // whole available height.
        layoutParams =
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL

        refreshLetters()
    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    /**
     * Finds the topmost child whose hit rect contains the given point.
     */
    private fun ViewGroup.findViewAt(x: Float, y: Float): View? =
        (childCount - 1 downTo 0)
            .map { i -> getChildAt(i) }
            .firstOrNull { child ->
                val rect = Rect()
                // getHitRect is in this layout's coordinates, the same space as event.x and
                // event.y; the floats are truncated, so x 12.9 is tested as 12.
                child.getHitRect(rect)
                rect.contains(x.toInt(), y.toInt())
            }

    private fun refreshLetters() {
        removeAllViews()

        // reversedArray returns a copy, so quickNavigationOrder keeps its resource order and
        // last() below still means the resource's final entry.
        val order = if (alphabetRevert) quickNavigationOrder.reversedArray() else quickNavigationOrder
        order.forEach { letter ->
            TextView(context).apply {
                gravity
                this.typeface = this@QuickAlphabetNavigationView.typeface
                setTextColor(this@QuickAlphabetNavigationView.textColor)
                // getDimension already returns pixels, so the size is set in PX units to avoid
                // scaling it a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@QuickAlphabetNavigationView.textSize)
                setPadding(smallOffset, 0, smallOffset, 0)
                text = letter

                addView(this)
            }
        }
    }

    private var subscription: Disposable? = null

    @SuppressLint("ClickableViewAccessibility")
    private val touchEvents = Observable.create<String> { emitter ->

        setOnTouchListener { _, event ->

            // An empty marker at the start of each gesture lets the same letter pass again.
            if (event.actionMasked == MotionEvent.ACTION_DOWN) emitter.onNext("")

            (findViewAt(event.x, event.y) as? TextView)?.apply {

                val selected = text.toString()

                // When the touched letter contains the resource's last entry, "|" is emitted in
                // place of the letter's text.
                if (selected.contains(quickNavigationOrder.last()))
                    emitter.onNext("|")
                else
                    emitter.onNext(selected)

            }

            // Returning true consumes ACTION_DOWN, which is needed for the following MOVE events
            // of the gesture to reach this listener.
            true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Subscribing runs the create block, which installs the touch listener, so touches only
        // produce letters while attached. A drag over one letter sends many events;
        // distinctUntilChanged passes only changes within a gesture to the listener.
        touchEvents
            .distinctUntilChanged()
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { quickNavigationOrder[0] }
            .subscribe({ listener(it) }, { logError("QuickAlphabetNavigationView", it.toString()) })
            .let { subscription = it }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Disposing ends delivery to the listener; a later attach subscribes again and installs a
        // fresh touch listener.
        subscription?.dispose()
        subscription = null
    }

}
