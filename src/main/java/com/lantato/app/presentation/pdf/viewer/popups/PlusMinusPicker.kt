/*
 * Horizontal picker that steps through a list of values with minus and plus buttons, showing the
 * current value as text. Every index change goes through the currentIndex setter, which updates
 * the label and, unless suppressed by notifyEnabled, reports the new value to onNewValueListener.
 */
package com.lantato.app.presentation.pdf.viewer.popups

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import com.lantato.app.R

class PlusMinusPicker<T>(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    val viewCache = mutableMapOf<Int, View?>()

    var onNewValueListener: (T) -> Unit = {}
    /**
     * Replacing the list jumps to index 0, which reads values[0] and fires the listener, so the
     * list must not be empty.
     */
    var values: List<T> = listOf()
        set(value) {
            field = value
            currentIndex = 0
        }
    var currentIndex: Int? = null
        set(value) {
            field = value
            if (value != null) {
                val currentValue = values[value]
                if (notifyEnabled) {
                    onNewValueListener(currentValue)
                }
                findCachedView<TextView>(R.id.tvNumber)!!.text = currentValue.toString()
            }
        }

    private var notifyEnabled = true

    init {
        LayoutInflater.from(context).inflate(R.layout.view_plus_minus_picker, this)
        findCachedView<ImageButton>(R.id.ibMinus)!!.setOnClickListener { decrement(it) }
        findCachedView<ImageButton>(R.id.ibPlus)!!.setOnClickListener { increment(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun decrement(view: View) {
        // Stops at the first entry rather than wrapping, and does nothing while no index is set.
        currentIndex?.minus(1)?.takeIf {
            it >= 0
        }?.let {
            currentIndex = it
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun increment(view: View) {
        // With three values at index 2, the next index 3 fails the check and nothing changes.
        currentIndex?.plus(1)?.takeIf {
            it < values.size
        }?.let {
            currentIndex = it
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(@IdRes vId: Int): T? {
        var view = viewCache[vId]
        if (view == null) {
            view = findViewById(vId)
            if (view != null) {
                viewCache[vId] = view
            }
        }
        return view as T?
    }

    fun setCurrentValue(value: T) {
        // The value must be in values: indexOf gives -1 otherwise, and values[-1] throws in the
        // setter.
        currentIndex = values.indexOf(value)
    }

    fun setCurrentValueWithoutNotifying(value: T) {
        // The flag is read inside the currentIndex setter, so the listener is skipped for this one
        // assignment.
        notifyEnabled = false
        setCurrentValue(value)
        notifyEnabled = true
    }

}
