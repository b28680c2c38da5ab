/*
 * Immutable snapshot of the bookmarks popup: the item list, the item being edited, and flags for
 * saving, editing and restarting.
 */
package com.lantato.app.presentation.pdf.viewer.popups.bookmarks

data class State(
    val list: List<BookmarksPopupItem>? = null,
    val isOriginal: Boolean = true,
    val edited: BookmarksPopupItem? = null,
    val isNew: Boolean = false,
    val canSaveBookmark: Boolean = true,
    val shouldRestart: Boolean = false,
    val canEdit: Boolean = false,
)
