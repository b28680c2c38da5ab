/*
 * Holds an optional height cap for a view, read from the maxHeight XML attribute or set in code; a
 * host view calls readAttributes while it is being built and measureHeight from onMeasure to turn
 * its height spec into one capped at that value.
 */
package com.lantato.core.ui.maxheight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lantato.R

class MaxHeightViewDelegate {

    /**
     * -1 means no maximum, so measureHeight returns the given height spec unchanged.
     */
    private var maxHeight = -1

    fun readAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.MaxHeightViewDelegate)
            maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightViewDelegate_maxHeight, -1)
            a.recycle()
        }
    }

    fun measureHeight(heightMeasureSpec: Int): Int {
        return if (maxHeight == -1) {
            heightMeasureSpec
        } else {
            // This replaces the parent's spec completely: with maxHeight 300, any incoming spec
            // becomes AT_MOST 300.
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        }
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }
}
