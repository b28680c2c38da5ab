package com.lantato.core.ext.common

/** Returns the value coerced to be at least [min], if present. */
fun Int.atLeastOrSelf(min: Int?) = min?.let { coerceAtLeast(it) } ?: this

/** Returns the value coerced to be at most [max], if present. */
fun Int.atMostOrSelf(max: Int?) = max?.let { coerceAtMost(it) } ?: this

/** Returns the value coerced to be within ([min], [max]), if provided. */
fun Int.coerceRange(min: Int?, max: Int?) = atLeastOrSelf(min).atMostOrSelf(max)

/**
 * Reduced mod 360 before converting, keeping the sign: -450 becomes -90, giving -π/2.
 */
val Double.radians: Double
    get() = Math.toRadians(this % 360)

inline val Float.radians: Float
    get() = toDouble().radians.toFloat()

inline val Float.square: Float
    get() = this * this

inline val Int.isOdd: Boolean
    get() = this % 2 != 0

/** Returns the linear interpolation amount for this value between [start] and [end], normalized to the
 * interval [0, 1]. */
fun Float.inverseLerp(start: Float, end: Float): Float =
    (coerceIn(start, end) - start) / (end - start)

/**
 * Reduced mod 2π before converting, so 3π gives 180, not 540.
 */
val Double.degrees: Double
    get() = Math.toDegrees(this % 6.2831853071795862)

inline val Float.degrees: Float
    get() = toDouble().degrees.toFloat()

/** Returns the result of linear interpolation between [a] and [b] by [t], where [t] is clamped to [0, 1]. */
fun lerp(t: Float, a: Float, b: Float): Float = a + ((b - a) * t.coerceIn(0f, 1f))

/** Rounds an integer toward zero to the nearest even number. */
fun Int.rounded(): Int = this / 2 * 2

/** Brings an angle in degrees into 0 until 360: -90 becomes 270 and 450 becomes 90. */
fun normalizeRotation(degrees: Float): Float = (degrees % 360f + 360f) % 360f
