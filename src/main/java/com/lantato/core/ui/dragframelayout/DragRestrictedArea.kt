/*
 * Pairs a view id with a rectangle, taking the view's measured bounds when built from a view.
 * Equality and hash use the id alone, so two instances with the same id and different rects count
 * as one in a set.
 */
package com.lantato.core.ui.dragframelayout

import android.graphics.Rect
import android.view.View
import androidx.annotation.IdRes
import com.lantato.core.ext.android.view.measuredBounds

class DragRestrictedArea(@field:IdRes val id: Int, val rect: Rect) {
    var ids = mutableSetOf<Int>()
        private set

    constructor(view: View) : this(view.id, view.measuredBounds)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DragRestrictedArea
        return id == other.id
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "DragRestrictedArea(id=$id, rect=$rect)"
    }

    /**
     * These getters read the stored rect on each call, so they follow any later change made to
     * that Rect object.
     */
    val width: Int get() = rect.width()
    val height: Int get() = rect.height()
    val left: Int get() = rect.left
    val right: Int get() = rect.right
    val bottom: Int get() = rect.bottom
    val top: Int get() = rect.top
}
