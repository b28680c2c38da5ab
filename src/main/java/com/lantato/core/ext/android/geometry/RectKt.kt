package com.lantato.core.ext.android.geometry

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.SizeF
import kotlin.math.abs

/**
 * A negative value grows the rect, and a value above half the width leaves right below left.
 */
fun Rect.inset(value: Int) {
    left += value
    top += value
    right -= value
    bottom -= value
}

/**
 * The sides of rect are per-side amounts, not a rectangle: each side is inset by its matching
 * side.
 */
fun Rect.inset(rect: Rect) {
    left += rect.left
    top += rect.top
    right -= rect.right
    bottom -= rect.bottom
}

/**
 * Moves the rect horizontally so that its left edge lies within [min]..[max].
 */
fun Rect.clampLeft(min: Int, max: Int) {
    moveLeftTo(left.coerceIn(min, max))
}

/**
 * Moves the rect vertically so that its top edge lies within [min]..[max].
 */
fun Rect.clampTop(min: Int, max: Int) {
    moveTopTo(top.coerceIn(min, max))
}

/**
 * Moves the rect so its left edge is at [left], keeping its width.
 */
fun Rect.moveLeftTo(left: Int) {
    // Right is shifted first because the shift is computed from the old left.
    right += left - this.left
    this.left = left
}

/**
 * Moves the rect so its top edge is at [top], keeping its height.
 */
fun Rect.moveTopTo(top: Int) {
    bottom += top - this.top
    this.top = top
}

fun Rect.leftOffset(value: Int) {
    left += value
    right += value
}

fun Rect.topOffset(value: Int) {
    top += value
    bottom += value
}

fun RectF.topLeft(): PointF = PointF(left, top)

/**
 * abs keeps the size positive for inverted rects where right is less than left.
 */
fun RectF.size(): SizeF = SizeF(abs(width()), abs(height()))

fun RectF.bottomRight(): PointF = PointF(right, bottom)
