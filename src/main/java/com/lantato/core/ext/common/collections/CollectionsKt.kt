/*
 * Standalone extension helpers for collections, ranges and sequences that share no state;
 * lexicographicComparator builds on CollectionComparator with the identity selector, and
 * groupConsecutive starts each new run through singletonRange.
 */
package com.lantato.core.ext.common.collections

public fun <E, C : MutableCollection<in E>> Collection<E>.copyTo(destination: C): C {
    // Clearing first means the destination afterwards holds only this collection's elements.
    destination.clear()
    toCollection(destination)
    return destination
}

public fun singletonRange(num: Int): IntRange = IntRange(num, num)

public fun <T> MutableList<T>.moveElement(from: Int, to: Int) {
    // The index `to` applies to the already shortened list, so moving 0 to 2 in [a, b, c] gives
    // [b, c, a].
    val element = removeAt(from)
    add(to, element)
}

public fun <T : Comparable<T>> lexicographicComparator(): Comparator<Collection<T>> =
    CollectionComparator<T, T> { it }

/**
 * Returns true if [index] is a valid position in this collection.
 */
public fun <T> Collection<T>.isInBounds(index: Int): Boolean =
    size > 0 && index >= 0 && index < size

public fun <T> Collection<T>.isOutOfBounds(index: Int): Boolean = index < 0 || index >= size

@JvmName("groupConsecutiveInts")
public fun Iterable<Int>.groupConsecutive(
    joinCondition: (a: Int, b: Int) -> Boolean = { a: Int, b: Int -> b == a + 1 }
): List<IntRange> = fold<Int, MutableList<IntRange>>(mutableListOf()) { ranges: MutableList<IntRange>, index: Int ->
    when {
        ranges.isEmpty() -> ranges += IntRange(index, index)
        // Tests against the current run's end; with the default condition, input 1, 2, 3, 5 gives
        // 1..3 and 5..5.
        ranges.last().let { joinCondition(it.last, index) } -> {
            // IntRange is immutable, so the last run is replaced rather than extended in place.
            val lastRange = ranges.removeLast()
            ranges += IntRange(lastRange.first, index)
        }
        else -> ranges += singletonRange(index)
    }
    return@fold ranges
}

public fun <T, R> Sequence<T>.flatMapSequence(
    transform: (T) -> Iterable<R>
): Sequence<R> = flatMap { transform(it).asSequence() }

/**
 * Maps each element to the sequence of values that [action] yields for it.
 */
public inline fun <T, R> Sequence<T>.transform(
    crossinline action: suspend SequenceScope<R>.(T) -> Unit
): Sequence<R> = flatMap { element -> sequence { action(element) } }

public fun <T> List<T>.describe(
    tagline: String,
    prefix: String = "\t",
    toString: (T) -> String = { it.toString() }
): String = buildString {
    append("${tagline} [${size}]")
    // An empty list yields only the tagline and count, such as "Items [0]", followed by a newline.
    if (this@describe.isEmpty()) {
        append('\n')
    } else {
        append(":")
        append('\n')
        for (elem in this@describe) {
            append("${prefix}${toString.invoke(elem)}")
            append('\n')
        }
    }
}
