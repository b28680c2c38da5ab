package com.lantato.app.domain.library

import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFile
import com.lantato.data.db.automaticfolder.FolderAttributes

/**
 * Remembers the last seen file and folder snapshots and reports whether they changed.
 */
class LibraryTabDiffs() {
    private val fileItems = mutableListOf<FileHolder>()
    private val folderItems = mutableListOf<FolderHolder>()

    @Deprecated("")
    @Synchronized
    fun update(
        localFiles: List<LocalFile>,
        bookmarks: List<Bookmark>,
        folderAttributes: List<FolderAttributes>
    ): Boolean {
        // Items are compared as counts, so the same items in a different order count as unchanged.
        val newFileItems = localFiles.map { it.toFileDiff() }
        val newFolderItems = folderAttributes.map { it.toFolderDiff() }

        // Size checks come first so a length change skips counting the items.
        val hasChange = newFileItems.size != fileItems.size || newFolderItems.size != folderItems.size ||
            newFolderItems.counts() != folderItems.counts() || newFileItems.counts() != fileItems.counts()

        // The snapshot is replaced even when nothing changed, so the next call compares against
        // this input.
        fileItems.clear()
        fileItems.addAll(newFileItems)

        folderItems.clear()
        folderItems.addAll(newFolderItems)

        return hasChange
    }

    private fun <T> List<T>.counts() = groupingBy { it }.eachCount()
}
