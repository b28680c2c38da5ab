/*
 * A FrameLayout, open for subclassing, that sends each window inset pass through
 * handleWindowInsets. There the insets go to applyInsetsRecursively on the layout, then come back
 * with the system window part consumed. Each of the four constructors installs the same two
 * listeners after the superclass has set up the view, so the behaviour does not depend on which
 * constructor the inflater or code calls. Adding or removing a child triggers requestApplyInsets,
 * so new children receive insets straight away.
 */
package com.lantato.core.ext.android.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.lantato.core.ext.android.applyInsetsRecursively

open class WindowInsetsFrameLayout : FrameLayout {

    constructor(context: Context) : super(context) {
        // This replaces the default onApplyWindowInsets path, and a subclass or caller that sets
        // its own listener turns this handling off.
        setOnApplyWindowInsetsListener { view, windowInsets ->
            handleWindowInsets(view, windowInsets)
        }

        // A ViewGroup keeps a single hierarchy listener, so a later setOnHierarchyChangeListener
        // call drops these re-requests.
        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            override fun onChildViewAdded(
                parent: View?,
                child: View?
            ) {
                // parent is this layout, and the request leads to a new pass that reaches the
                // added child through handleWindowInsets.
                parent?.requestApplyInsets()
            }

            override fun onChildViewRemoved(
                parent: View?,
                child: View?
            ) {
                // Removal also asks for a new pass, so the remaining children are handled again.
                parent?.requestApplyInsets()
            }
        })
    }

    constructor(
        context: Context,
        attrSet: AttributeSet?
    ) : super(context, attrSet) {
        setOnApplyWindowInsetsListener { view, windowInsets ->
            handleWindowInsets(view, windowInsets)
        }

        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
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

    /**
     * defaultStyle is a theme attribute and styleResource is a style resource, and both go
     * straight to FrameLayout.
     */
    constructor(
        context: Context,
        attrSet: AttributeSet?,
        @AttrRes defaultStyle: Int
    ) : super(context, attrSet, defaultStyle) {
        setOnApplyWindowInsetsListener { view, windowInsets ->
            handleWindowInsets(view, windowInsets)
        }

        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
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
        attrSet: AttributeSet?,
        @AttrRes defaultStyle: Int,
        @StyleRes styleResource: Int
    ) : super(context, attrSet, defaultStyle, styleResource) {
        setOnApplyWindowInsetsListener { view, windowInsets ->
            handleWindowInsets(view, windowInsets)
        }

        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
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
            // consumeSystemWindowInsets returns a copy with the system window insets zeroed, so
            // the dispatch that follows sees them as already used.
            return insets.consumeSystemWindowInsets()
        }
    }
}
