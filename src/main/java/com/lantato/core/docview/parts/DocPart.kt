/*
 * Identifies a piece of a document by page index, optional zoom level and optional bounds.
 * Equality and hashing cover all three fields, and a null zoom or null bounds hashes as 0. The
 * toString method shows the page as padded hex, and hasNoBounds reports whether the part lacks a
 * rectangle.
 */
package com.lantato.core.docview.parts

import android.graphics.RectF
import com.lantato.core.ext.android.toHexPadded

class DocPart(val page: Int, val zoom: PartZoomLevel?, val bounds: RectF?) {
    fun hasNoBounds() = bounds == null

    override fun equals(other: Any?): Boolean {
        val thisDocPart = this
        if (thisDocPart === other) return true
        return when (other) {
            is DocPart -> {
                var eq = true
                eq = eq && thisDocPart.page == other.page
                eq = eq && thisDocPart.zoom == other.zoom
                eq = eq && thisDocPart.bounds == other.bounds
                eq
            }

            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = page
        result = 31 * result + (zoom?.hashCode() ?: 0)
        result = 31 * result + (bounds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DocPart(page: ${page.toHexPadded()}, zoom: $zoom, bounds: ${bounds?.let {
            String.format("(%7.2f, %7.2f, %7.2f, %7.2f; %7.2f, %7.2f)",
                it.left, it.top, it.right, it.bottom, it.width(), it.height())
        } ?: "(null)"})"
    }
}
