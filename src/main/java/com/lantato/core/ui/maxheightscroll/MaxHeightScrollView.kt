/*
 * A ScrollView whose height can be capped by the maxHeight XML attribute. The constructors that
 * receive attributes pass them to a MaxHeightViewDelegate, and onMeasure hands the delegate's
 * adjusted height spec to the normal ScrollView measuring.
 */
package com.lantato.core.ui.maxheightscroll

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.lantato.core.ui.maxheight.MaxHeightViewDelegate

class MaxHeightScrollView : ScrollView {

    private val delegate = MaxHeightViewDelegate()

    /**
     * No attributes are read here, so the delegate keeps -1 and measuring is unchanged.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        delegate.readAttributes(context, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no maximum the incoming height spec is kept, otherwise the view is measured at most
        // maxHeight.
        super.onMeasure(widthMeasureSpec, delegate.measureHeight(heightMeasureSpec))
    }
}
