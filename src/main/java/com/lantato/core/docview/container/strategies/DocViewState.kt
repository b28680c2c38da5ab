/*
 * Pairs a DocView with a page position; destructuring yields the view then the position, and two
 * states are equal only when both the view and the position match.
 */
package com.lantato.core.docview.container.strategies

import com.lantato.core.docview.DocView

class DocViewState(val view: DocView, val pos: Int) {
    operator fun component1(): DocView = view

    operator fun component2(): Int = pos

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocViewState) return false
        return (view == other.view) && (pos == other.pos)
    }

    override fun hashCode(): Int {
        return 31 * view.hashCode() + pos
    }

    override fun toString(): String {
        return "DocViewState(view=$view, pos=$pos)"
    }
}
