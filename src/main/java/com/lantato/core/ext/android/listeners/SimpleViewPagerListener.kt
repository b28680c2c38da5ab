/*
 * Adapts ViewPager's page change listener to three optional lambdas, each defaulting to a no-op
 * object. Scroll state ints are turned into ViewPagerScrollState before they reach the state
 * lambda, while position and offset arguments pass straight through.
 */
package com.lantato.core.ext.android.listeners

import androidx.viewpager.widget.ViewPager

/**
 * Proxy [ViewPager.OnPageChangeListener] implementation that encapsulates
 * functionality into lambdas.
 */
class SimpleViewPagerListener(
    private val onPageChanged: (position: Int) -> Unit = DefaultPageChangedAction,
    private val onPageScrollStateChanged: (state: ViewPagerScrollState) -> Unit = DefaultScrollStateAction,
    private val onPageScroll: (
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) -> Unit = DefaultPageScrollAction
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) = onPageScroll(position, positionOffset, positionOffsetPixels)

    /**
     * A state value other than the three ViewPager constants is dropped, and the state lambda is
     * not called.
     */
    override fun onPageScrollStateChanged(state: Int) = when (state) {
        ViewPager.SCROLL_STATE_IDLE -> onPageScrollStateChanged(ViewPagerScrollState.IDLE)
        ViewPager.SCROLL_STATE_SETTLING -> onPageScrollStateChanged(ViewPagerScrollState.SETTLING)
        ViewPager.SCROLL_STATE_DRAGGING -> onPageScrollStateChanged(ViewPagerScrollState.DRAGGING)
        else -> Unit
    }

    override fun onPageSelected(position: Int) = onPageChanged(position)

    /**
     * These singleton function objects serve as the defaults, shared by every listener built
     * without that argument, and they do nothing when invoked.
     */
    private object DefaultPageChangedAction : (Int) -> Unit {
        override fun invoke(position: Int) = Unit
    }

    private object DefaultScrollStateAction : (ViewPagerScrollState) -> Unit {
        override fun invoke(state: ViewPagerScrollState) = Unit
    }

    private object DefaultPageScrollAction : (
        Int,
        Float,
        Int
    ) -> Unit {
        override fun invoke(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) = Unit
    }
}
