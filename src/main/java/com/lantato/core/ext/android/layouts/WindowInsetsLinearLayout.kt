/*
 * A LinearLayout that sends every window inset pass through handleWindowInsets. That method
 * applies the insets to the layout through applyInsetsRecursively and returns them with the system
 * window part consumed. Both constructors install the same listeners, and adding or removing a
 * child calls requestApplyInsets so that children added later still get insets.
 */
package com.lantato.core.ext.android.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.LinearLayout
import com.lantato.core.ext.android.applyInsetsRecursively

class WindowInsetsLinearLayout : LinearLayout {

    constructor(context: Context) : super(context) {
        setOnApplyWindowInsetsListener { view, windowInsets ->
            handleWindowInsets(view, windowInsets)
        }

        // A ViewGroup keeps only one hierarchy listener, and setting another one elsewhere removes
        // this re-request behaviour.
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(
                parent: View?,
                child: View?
            ) {
                parent?.requestApplyInsets()
            }

            override fun onChildViewRemoved(
                parent: View?,
                child: View?
            ) {
                parent?.requestApplyInsets()
            }
        })
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        setOnApplyWindowInsetsListener { view, windowInsets ->
            handleWindowInsets(view, windowInsets)
        }

        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(
                parent: View?,
                child: View?
            ) {
                parent?.requestApplyInsets()
            }

            override fun onChildViewRemoved(
                parent: View?,
                child: View?
            ) {
                parent?.requestApplyInsets()
            }
        })
    }

    private companion object {
        @JvmStatic
        private fun handleWindowInsets(
            view: View,
            insets: WindowInsets
        ): WindowInsets {
            view.applyInsetsRecursively(insets)
            // The returned copy has zero system window insets, so later dispatch treats them as
            // consumed.
            return insets.consumeSystemWindowInsets()
        }
    }
}
