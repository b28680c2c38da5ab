/*
 * Lazily yields running accumulations of a source sequence, so 1, 2, 3 with addition gives 1, 3,
 * 6; the first element passes through unchanged, and each iterator() starts a fresh fold.
 */
package com.lantato.core.ext.common.collections

public class ScanningSequence<T : Any>(
  private var source: Sequence<T>,
  private var operation: (accumulator: T, element: T) -> T
) : Sequence<T> {
  override fun iterator(): Iterator<T> = object : Iterator<T> {
    private val delegate = source.iterator()
    private lateinit var accumulator: T

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): T {
      val next = delegate.next()
      accumulator = if (this::accumulator.isInitialized) {
        operation(accumulator, next)
      } else {
        next
      }
      return accumulator
    }
  }
}
