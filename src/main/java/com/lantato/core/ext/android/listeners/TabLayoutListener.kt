package com.lantato.core.ext.android.listeners

import com.google.android.material.tabs.TabLayout

/**
 * Convenience extension method for add convenience methods for handling [TabLayout]
 * tab selections.
 */
inline fun TabLayout.onTabSelected(
    crossinline tabSelectedPosition: (position: Int) -> Unit
) {
    d(object : TabLayout.OnTabSelectedListener {
        override fun a(tab: TabLayout.Tab) {}
        // Only this override forwards. It passes tab.g(), and the other two do nothing.
        override fun b(tab: TabLayout.Tab) = tabSelectedPosition(tab.g())
        override fun c(tab: TabLayout.Tab) {}
    })
}
