package com.lantato.core.ext.android.geometry

import android.util.SizeF

/**
 * Returns a copy of this size, replacing the dimensions that are given.
 */
fun SizeF.copy(width: Float? = null, height: Float? = null): SizeF =
    SizeF(width ?: this.width, height ?: this.height)

/**
 * Scales this size uniformly so it fits inside [fitSize], maintaining aspect ratio.
 *
 * Returns a copy of this size scaled by the minimum axis ratio.
 */
fun SizeF.scaleToFit(fitSize: SizeF): SizeF {
    val scale = fitScale(fitSize)
    return SizeF(width * scale, height * scale)
}

fun SizeF.fitScale(fitSize: SizeF): Float {
    // A zero dimension would divide by zero, so the size is left unscaled.
    if (width == 0f || height == 0f) return 1f
    // Example: 200x100 fitted into 100x100 gives min(0.5, 1.0) = 0.5, so the result is 100x50.
    return minOf(fitSize.width / width, fitSize.height / height)
}

fun SizeF.reciprocal(): SizeF {
    return SizeF(1f / width, 1f / height)
}
