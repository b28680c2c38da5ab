/*
 * A RecyclerView that passes its incoming height measure spec through a MaxHeightViewDelegate
 * before measuring. The delegate is set up from XML attributes in the attribute-taking
 * constructors, or later through setMaxHeight.
 */
package com.lantato.core.ui.recycler

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.lantato.core.ui.maxheight.MaxHeightViewDelegate

class MaxHeightRecyclerView : RecyclerView {
    /**
     * Code-only constructor: readAttributes is never called for it.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initAttributes(context, attrs)
    }

    /**
     * Property initializers run before secondary constructor bodies, so the delegate already
     * exists when initAttributes is called.
     */
    private val heightDelegate = MaxHeightViewDelegate()

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        heightDelegate.apply { readAttributes(context, attrs) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightDelegate.measureHeight(heightMeasureSpec))
    }

    fun setMaxHeight(maxHeight: Int) {
        heightDelegate.setMaxHeight(maxHeight)
        invalidate()
    }
}
