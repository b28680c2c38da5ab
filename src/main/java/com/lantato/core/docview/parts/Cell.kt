/*
 * Holds a size and an optional bounds rectangle, with value equality over both fields. The
 * toString method formats both with two decimals and shows "(null)" for missing bounds.
 */
package com.lantato.core.docview.parts

import android.graphics.RectF
import android.util.SizeF

class Cell(
    val size: SizeF,
    val bounds: RectF?,
) {
    override fun equals(other: Any?): Boolean {
        val thisCell = this
        if (thisCell === other) return true
        return when (other) {
            is Cell -> {
                var eq = true
                eq = eq && thisCell.size == other.size
                // RectF compares its four coordinates, and two null bounds also count as equal.
                eq = eq && thisCell.bounds == other.bounds
                eq
            }

            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = size.hashCode()
        // Kotlin's nullable hashCode gives 0 when bounds is null, so cells without bounds still
        // hash consistently with equals.
        result = 31 * result + (bounds.hashCode())
        return result
    }

    override fun toString(): String {
        val thisCell = this
        return "Cell(size: ${
            String.format("(%7.2f x %7.2f)", thisCell.size.width, thisCell.size.height)
        }, bounds: ${
            bounds?.let {
                String.format("(%7.2f, %7.2f, %7.2f, %7.2f; %7.2f, %7.2f)",
                    it.left, it.top, it.right, it.bottom, it.width(), it.height())
            } ?: "(null)"
        })"
    }
}
