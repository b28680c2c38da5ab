/*
 * Extensions that iterate the pages of a Doc and validate page indexes.
 */
package com.lantato.core.docview

val <P : Page> Doc<P>.pages: Sequence<P>
    get() = sequence {
        // The sequence is lazy, so each page is fetched only when it is consumed.
        for (i in 0..<pageCount) {
            yield(getPage(i))
        }
    }

fun <P : Page> Doc<P>.checkPageIndex(index: Int) {
    val total = pageCount
    // An index outside 0 until pageCount throws IllegalArgumentException. For example, index 5
    // fails with 5 pages.
    require(index in 0 until total) { "Invalid page number: $index (total: $total) (isClose: $isBroken)" }
}
