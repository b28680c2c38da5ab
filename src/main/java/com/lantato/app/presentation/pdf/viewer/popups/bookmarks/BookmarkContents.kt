/*
 * Bookmark title and page range as text, all defaulting to empty.
 */
package com.lantato.app.presentation.pdf.viewer.popups.bookmarks

data class BookmarkContents(
    val title: String = "",
    val pages: Pair<String, String> = Pair("", ""),
    val pagesString: String = ""
)
