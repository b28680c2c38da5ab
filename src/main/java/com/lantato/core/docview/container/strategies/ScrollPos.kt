/*
 * Orders positions by page index, then by part, so ScrollPos(2,1) sorts after (2,0) and before
 * (3,0). equals and hashCode use the same two fields.
 */
package com.lantato.core.docview.container.strategies

class ScrollPos(val index: Int, val part: Int = 0) : Comparable<ScrollPos> {
  override fun compareTo(other: ScrollPos): Int =
    when {
      index < other.index -> -1
      index == other.index && part < other.part -> -1
      index == other.index && part == other.part -> 0
      else -> 1
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ScrollPos) return false
    if (index != other.index) return false
    if (part != other.part) return false
    return true
  }

  override fun hashCode(): Int = 31 * index + part

  override fun toString(): String = "ScrollPos($index:$part)"
}
