/*
 * A ViewPager whose height follows its first child. After the normal measure pass, it measures
 * that child with the pager's own specs and fits the result to the height spec's mode.
 */
package com.lantato.app.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class WrapContentHeightViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun resolveHeightSpec(measureSpec: Int, childView: View?): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        return when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            // For example, AT_MOST 500 with a child of 300 gives 300; with a child of 800 it gives
            // 500.
            MeasureSpec.AT_MOST -> specSize.coerceAtMost(childView?.measuredHeight ?: 0)
            else -> childView?.measuredHeight ?: 0
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childView = getChildAt(0)
        childView?.measure(widthMeasureSpec, heightMeasureSpec)
        val height = resolveHeightSpec(heightMeasureSpec, childView)
        // Only the height changes; the width from super.onMeasure is kept.
        setMeasuredDimension(measuredWidth, height)
    }

}
