/*
 * Stores per-side inset amounts in a Rect and applies them to a view's measured bounds to get a
 * shrunken bounds rectangle. Equality, hashing and toString use only the stored Rect, never ids.
 */
package com.lantato.core.ui.dragframelayout

import android.graphics.Rect
import android.view.View
import com.lantato.core.ext.android.geometry.inset
import com.lantato.core.ext.android.view.measuredBounds

class DragBoundInsets(private val rect: Rect = Rect()) {
    var ids = mutableSetOf<Int>()
        private set

    val bottomInset: Int get() = rect.bottom
    /**
     * For example, top 20 and bottom 30 give a verticalInset of 50; horizontalInset sums left and
     * right the same way.
     */
    val verticalInset: Int get() = topInset + bottomInset
    val leftInset: Int get() = rect.left
    val rightInset: Int get() = rect.right
    val topInset: Int get() = rect.top
    val horizontalInset: Int get() = leftInset + rightInset

    /**
     * Takes the view's measured bounds, applies the stored per-side insets, then applies
     * dragBarInset, and returns the result.
     */
    fun getBounds(view: View, dragBarInset: Int = 0): Rect {
        val viewBounds = view.measuredBounds
        viewBounds.inset(rect)
        viewBounds.inset(dragBarInset)
        return viewBounds
    }

    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        rect.set(left, top, right, bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DragBoundInsets) return false
        return rect == other.rect
    }

    override fun hashCode(): Int {
        return rect.hashCode()
    }

    override fun toString(): String {
        return "DragBoundInsets(rect=$rect)"
    }
}
