/*
 * Compares collections lexicographically by a selected key: walks both in step, returns the first
 * nonzero key comparison, and otherwise ranks the shorter one first.
 */
package com.lantato.core.ext.common.collections

internal class CollectionComparator<T, U : Comparable<U>>(
  private val selector: (T) -> U
) : Comparator<Collection<T>> {
  override fun compare(lhs: Collection<T>, rhs: Collection<T>): Int {
    val lhsIter = lhs.iterator()
    val rhsIter = rhs.iterator()

    while (true) {
      when {
        !lhsIter.hasNext() && !rhsIter.hasNext() -> return 0
        // A proper prefix sorts first, so [1, 2] against [1, 2, 3] returns -1.
        !lhsIter.hasNext() -> return -1
        !rhsIter.hasNext() -> return 1
        else -> {
          val res = selector(lhsIter.next()).compareTo(selector(rhsIter.next()))
          if (res != 0) return res
          // otherwise continue iterating
        }
      }
    }
  }
}
