package com.lantato.app.presentation.pdf.viewer.popups.bookmarks

// Parses 1-based page numbers into a 0-based range: ("1", "6") -> 0..5, unparsable -> null
private fun Pair<String, String>.toIntRange(): IntRange? {
    // Input is not trimmed, so " 3" gives null, while "0" gives -1.
    val from = first.parsePageIndex()
    val to = second.parsePageIndex()
    return if (from != null && to != null) {
        // A reversed pair like ("6", "1") gives the empty range 5..0, not null.
        IntRange(from, to)
    } else {
        null
    }
}

// Formats a 0-based range as 1-based page numbers: 0..5 -> ("1", "6"), null -> ("", "")
private fun IntRange?.toPagePair(): Pair<String, String> {
    return if (this != null) {
        Pair(first.formatPageNumber(), last.formatPageNumber())
    } else {
        Pair("", "")
    }
}

// Parses a 1-based page number: "1" -> 0, "2" -> 1
fun String.parsePageIndex() = toIntOrNull()?.minus(1)

// Formats a 0-based page index: 0 -> "1", 1 -> "2", null -> ""
fun Int?.formatPageNumber() = this?.plus(1)?.toString() ?: ""
