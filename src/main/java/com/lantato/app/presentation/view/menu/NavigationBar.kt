/*
 * Inflates the tab bar layout and pairs the n-th NavigationBarItem under its first child with the
 * n-th Tab, so the layout must list its items in Tab order. Construction fixes each item's
 * visibility from device size and feature flags, and routes its click, as a Tab, to one listener
 * supplied later. select highlights an item by the tab's ordinal, using the same index pairing.
 */
package com.lantato.app.presentation.view.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.lantato.app.R
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.android.isTablet

/**
 * The main screen's bottom bar. view_navigation_bar holds one NavigationBarItem per Tab, in Tab
 * order.
 */
class NavigationBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Tab {
        HOME, DISCOVER, SCORES, RECORDINGS, LIBRARY, SHARING, SETTINGS, VIEWER;

        fun getTag(): String = name
    }

    private val items: List<NavigationBarItem>
    private var listener: ((Tab) -> Unit)? = null

    init {
        inflate(context, R.layout.view_navigation_bar, this)
        // Only NavigationBarItem children count, so other views in the row don't shift the
        // pairing.
        items = (getChildAt(0) as ViewGroup).children.filterIsInstance<NavigationBarItem>().toList()
        // Library mode (phones only) shows one LIBRARY tab instead of SCORES and RECORDINGS.
        val libraryMode = !context.isTablet() && FeatureFlags.allowLibraryMode
        items.forEachIndexed { index, item ->
            val tab = Tab.values()[index]
            item.visibility = when (tab) {
                Tab.SCORES, Tab.RECORDINGS -> if (libraryMode) View.GONE else View.VISIBLE
                Tab.LIBRARY -> if (libraryMode) View.VISIBLE else View.GONE
                Tab.SHARING -> if (FeatureFlags.enableSharing) View.VISIBLE else View.GONE
                else -> View.VISIBLE
            }
            // The listener is read at click time, so clicks before setOnClickListener do nothing
            // and a later call replaces the handler.
            item.setOnClickListener { listener?.invoke(tab) }
        }
    }

    fun setOnClickListener(listener: (Tab) -> Unit) {
        this.listener = listener
    }

    fun select(tab: Tab) {
        // A hidden tab can still be selected, which leaves every visible item unselected.
        items.forEachIndexed { index, item -> item.isSelected = index == tab.ordinal }
    }
}
