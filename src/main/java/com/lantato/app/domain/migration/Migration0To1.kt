/*
 * Migration 0→1 rewrites the stored page lists of score files and of all bookmarks into lists of
 * original page positions in display order, with hidden pages dropped. Each box is loaded, changed
 * in memory and then written back with a single put.
 */
package com.lantato.app.domain.migration

import com.lantato.data.ItemType
import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFile_
import com.lantato.data.db.toSettingsMap

import io.objectbox.BoxStore

import javax.inject.Inject

class Migration0To1 @Inject constructor(
    private val boxStore: BoxStore,
) : Migration(0, 1) {

    override suspend fun migrate() {
        val localFiles = boxStore
            .boxFor(LocalFile::class.java)
            .query()
            .equal(LocalFile_.itemType, ItemType.SCORE.type.toLong())
            .build()
            .find()

        for (localFile in localFiles) {
            // Visible pages are sorted by reordered position and mapped to their original
            // position. For example, pages with original positions 0, 1 and 2 and reordered
            // positions 2, 0 and 1, with page 1 hidden, give [2, 0].
            val shownPages = localFile
                .mutablePages
                .filter { it.isVisible }
                .sortedBy { it.reorderedPosition }
                .map { it.originalPosition }

            localFile.pageNumbers = shownPages
            // The settings map is built from the full page list, so hidden pages keep their
            // settings. Bookmarks get no settings map.
            localFile.pageSettings = localFile.mutablePages.toSettingsMap()
        }
        boxStore.boxFor(LocalFile::class.java).put(localFiles)

        val bookmarks = boxStore.boxFor(Bookmark::class.java).all
        for (bookmark in bookmarks) {
            val shownPages = bookmark
                .mutablePages
                .filter { it.isVisible }
                .sortedBy { it.reorderedPosition }
                .map { it.originalPosition }

            bookmark.pageNumbers = shownPages
        }
        boxStore.boxFor(Bookmark::class.java).put(bookmarks)
    }
}
