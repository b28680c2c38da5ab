/*
 * Saves, soft-deletes, loads and creates bookmarks, and ties them to their local files. Each
 * repository result is passed through the sync interactor, and whatever that returns goes to the
 * caller. linkLocalFiles repairs bookmarks that lack a file relation. addBookmark either creates a
 * bookmark bound to a local file or updates an existing one.
 */
package com.lantato.app.domain

import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.data.db.Bookmark
import com.lantato.data.repository.BookmarkRepository
import com.lantato.data.repository.LocalFileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.ranges.IntRange
import javax.inject.Inject

class BookmarkInteractor @Inject constructor(
    private val localFileRepository: LocalFileRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val syncInteractor: SyncInteractor
) {

    suspend fun saveBookmark(bookmark: Bookmark, deleted: Boolean = false): Bookmark? =
        bookmarkRepository
            .softDelete(bookmark, deleted)
            .let { syncInteractor.syncItemIfNeeded(it) }

    suspend fun loadBookmarksByUrl(url: String) =
        bookmarkRepository.findByFileItemId(url)
            .let { syncInteractor.syncItemsIfNeeded(it) }

    /**
     * Despite the name, this goes through softDeleteByIds, so the deleted flag is applied to the
     * given ids before the result is synced.
     */
    suspend fun loadBookmarksByIds(
        ids: LongArray,
        deleted: Boolean = false
    ) = bookmarkRepository.softDeleteByIds(ids, deleted)
        .let { syncInteractor.syncItemsIfNeeded(it) }

    /**
     * Not a suspend function. A bookmark whose file cannot be found stays unlinked and is not
     * updated.
     */
    fun linkLocalFiles() {
        for (bookmark in bookmarkRepository.findWithoutRelation()) {
            localFileRepository.findByItemId(bookmark.fileItemId, null)?.let { localFile ->
                bookmark.setOwnerFile(localFile)
                // A bookmark that still holds the uninitialized page marker takes all of the
                // file's page indices.
                if (bookmark.pageNumbers == Bookmark.uninitializedPageOrder()) {
                    bookmark.pageNumbers = bookmark.localFile.pageIndices
                }
                bookmarkRepository.update(bookmark, true)
            }
        }
    }

    /**
     * The repository work runs on Dispatchers.Default rather than on the caller's dispatcher.
     */
    suspend fun addBookmark(
        itemId: String,
        fileItemId: String,
        title: String,
        pageRange: IntRange?
    ) = withContext(Dispatchers.Default) {
        // An unknown file throws IllegalArgumentException before any bookmark is read or created.
        val localFile = localFileRepository
            .findByItemId(fileItemId, null)
            ?: throw IllegalArgumentException("Unable to find file [$fileItemId] for saving bookmark")
        val existingBookmark: Bookmark? = bookmarkRepository.fetchBookmark(itemId)
        // An existing bookmark takes the new title, and the new pages when a range is given.
        val item: Bookmark = if (existingBookmark == null) {
            // A new bookmark needs a range, and a null range throws IllegalArgumentException here.
            require(pageRange != null)
            bookmarkRepository.createBookmark {
                this.itemId = itemId
                this.fileItemId = fileItemId
                setOwnerFile(localFile)
                // For example, the range 2..4 becomes the pages [2, 3, 4].
                pageNumbers = pageRange?.toList() ?: localFile.pageIndices
                this.title = title
            }
        } else {
            existingBookmark.apply {
                pageRange?.let { pageNumbers = it.toList() }
                this.title = title
            }
        }
        // Both paths are saved and then synced, and the sync result becomes the coroutine's return
        // value.
        bookmarkRepository.saveBookmark(item)
            .let { syncInteractor.syncItemIfNeeded(it) }
    }

}
