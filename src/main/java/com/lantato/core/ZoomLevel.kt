/*
 * Wraps a zoom factor that can only be built through the companion, which clamps it to the range
 * 0.6 to 2.0.
 */
package com.lantato.core

class ZoomLevel private constructor(val value: Float) {
  val percent: Int get() {
    // Truncates rather than rounds: a value of 0.999 gives 99, not 100.
    return (value * 100).toInt()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ZoomLevel) return false
    // Uses compareTo on the floats, which agrees with Float.hashCode below, so equal levels hash
    // alike.
    return value.compareTo(other.value) == 0
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String {
    return "$percent%"
  }

  companion object {
    private val MIN = ZoomLevel(0.6f)
    private val MAX = ZoomLevel(2.0f)
    private val DEFAULT = ZoomLevel(1.0f)

    val max: ZoomLevel get() = MAX
    val min: ZoomLevel get() = MIN
    val default: ZoomLevel get() = DEFAULT

    fun ofClamped(value: Float): ZoomLevel {
      return ZoomLevel(value.coerceIn(min.value, max.value))
    }

    fun ofPercent(percent: Int): ZoomLevel {
      // For example, 150 gives 1.5, 250 clamps to 2.0 and 10 clamps to 0.6.
      return ofClamped(percent / 100f)
    }
  }
}
