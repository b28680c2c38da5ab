/*
 * A base ViewPager2 page callback whose three overrides do nothing, so a subclass overrides only
 * the events it needs.
 */
package com.lantato.core.ext.android.listeners

import androidx.viewpager2.widget.ViewPager2

/**
 * [ViewPager2.OnPageChangeCallback] implementation that provides no-op implementations.
 */
open class SimpleOnPageChangeCallback : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(value: Int) {}
    override fun onPageSelected(value: Int) {}
}
