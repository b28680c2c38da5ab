/*
 * Wraps ViewPager so that paging by touch obeys a runtime flag; while navigationEnabled is false,
 * both touch hooks return false without calling the superclass.
 */
package com.lantato.core.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

// this class is intended to disable swipe between viewpager items for some fragments
class DisableableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    var navigationEnabled: Boolean = true

    var childViews = mutableMapOf<Int, View>()

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Returning false here keeps the pager from taking over the gesture, so its child views
        // still receive touches.
        return navigationEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return navigationEnabled && super.onTouchEvent(event)
    }
}
