/*
 * Converts a Bookmark to and from sync JSON. Writing adds the title and page layout to the object
 * returned by toJson. Reading fills the shared item fields and attaches the owner file found by
 * item id. It then removes each key it reads from the data object and keeps the remainder as
 * unprocessed.
 */
package com.lantato.data.sync

import com.google.gson.JsonObject
import com.lantato.core.ext.editJsonObject
import com.lantato.core.ext.toJsonArray
import com.lantato.core.ext.putJsonObject
import com.lantato.core.ext.removeIntList
import com.lantato.core.ext.removeString
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import com.lantato.data.db.Bookmark
import com.lantato.data.repository.LocalFileRepository
import javax.inject.Inject

class BookmarkSyncAdapter @Inject constructor(
    private val localFileRepository: LocalFileRepository,
) {

    fun writeJson(bookmark: Bookmark, json: JsonObject) {
        bookmark.toJson(json).apply {
            addProperty("title", bookmark.title)
            // pageOrder is written only when the bookmark's order differs from the file's own page
            // indices.
            if (bookmark.pageNumbers != bookmark.localFile.pageIndices) {
                add("pageOrder", bookmark.pageNumbers.toJsonArray())
            }

            putJsonObject("pages") {
                add("visiblePages", bookmark.pageNumbers.toJsonArray())
                add("hiddenPages", run {
                    val pageCount = bookmark.localFile.pageCount
                    val set = bookmark.pageNumbers.toHashSet()
                    // Example: pageCount 5 and visible pages [3, 0] give hidden pages [1, 2, 4].
                    val hiddenPages = (0..<pageCount).filterNot { set.contains(it) }
                    hiddenPages.toJsonArray()
                })
            }
        }
    }

    fun readJson(json: JsonObject, bookmark: Bookmark) {
        json.fillItemFromJson(bookmark)
        val unprocessed = json.editJsonObject("data") {
            bookmark.title = removeString("title")

            val localFile = localFileRepository.findByItemId(bookmark.fileItemId, null)
            if (localFile != null) bookmark.setOwnerFile(localFile)

            // The pages object takes precedence over the older pageOrder key, which is removed so
            // it does not stay in unprocessed. With neither key and no local file, pageNumbers is
            // left unchanged.
            if (has("pages")) {
                remove("pageOrder")
                editJsonObject("pages") {
                    bookmark.pageNumbers = removeIntList("visiblePages")
                }
            } else if (has("pageOrder")) {
                bookmark.pageNumbers = removeIntList("pageOrder")
            } else if (localFile != null) {
                bookmark.pageNumbers = localFile.pageIndices
            }
        }
        bookmark.unprocessed = unprocessed.toString()
    }

}
