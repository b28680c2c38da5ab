/*
 * Defines the closed set of actions the bookmarks popup can issue, from showing and refreshing the
 * list to opening, editing, validating, saving and deleting bookmarks. Objects carry no data; data
 * classes carry the item or the input fields the action needs.
 */
package com.lantato.app.presentation.pdf.viewer.popups.bookmarks

import com.lantato.core.ext.android.javaClassSimpleName
import com.lantato.data.db.Bookmark

sealed class Action {

    override fun toString(): String = javaClassSimpleName()

    object ShowBookmarks : Action()

    data class RefreshBookmarks(val bookmarks: List<Bookmark>, val canEdit: Boolean) : Action()

    object CreateBookmark : Action()

    object OpenOriginalScore : Action()
    data class OpenBookmark(val item: BookmarksPopupItem) : Action()
    data class EditBookmark(val item: BookmarksPopupItem) : Action()

    /**
     * ValidateTo and ValidateFrom carry identical fields; only the type tells which page bound is
     * being checked.
     */
    data class ValidateTo(val title: String, val from: String, val to: String, val full: Boolean) : Action()
    data class ValidateFrom(val title: String, val from: String, val to: String, val full: Boolean) : Action()
    data class ValidateTitle(val title: String) : Action()
    data class SaveBookmark(val contents: BookmarkContents) : Action()
    object DeleteBookmark : Action()
    object DeleteAllBookmarks : Action()
}
