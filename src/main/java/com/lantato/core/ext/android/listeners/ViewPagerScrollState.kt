package com.lantato.core.ext.android.listeners

/**
 * Delegate scroll state enum for the android view pager page callback [ViewPager.OnPageChangeListener].
 *
 */
enum class ViewPagerScrollState {
    /**
     * Indicates that the pager is currently being dragged by the user.
     */
    DRAGGING,

    /**
     * Indicates that the pager is in an idle, settled state. The current page
     * is fully in view and no animation is in progress.
     */
    IDLE,

    /**
     * Indicates that the pager is in the process of settling to a final position.
     */
    SETTLING
}
