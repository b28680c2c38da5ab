package com.lantato.core.ext.android.listeners

import com.google.android.material.tabs.TabLayout

/**
 * Convenience extension method for add convenience methods for handling [TabLayout]
 * tab selections.
 */
inline fun TabLayout.onTabSelected(
    crossinline tabSelectedPosition: (position: Int) -> Unit
) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {}
        // Only this override forwards. It passes tab.position, and the other two do nothing.
        override fun onTabSelected(tab: TabLayout.Tab) = tabSelectedPosition(tab.position)
        override fun onTabUnselected(tab: TabLayout.Tab) {}
    })
}
