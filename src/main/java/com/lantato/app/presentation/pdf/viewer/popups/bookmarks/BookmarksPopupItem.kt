/*
 * Immutable row model for the bookmarks popup list and its editor.
 */
package com.lantato.app.presentation.pdf.viewer.popups.bookmarks

data class BookmarksPopupItem(
    val itemId: String,
    val fileItemId: String?,
    val isCurrent: Boolean = false,
    val isEditable: Boolean = true,
    val contents: BookmarkContents
)
