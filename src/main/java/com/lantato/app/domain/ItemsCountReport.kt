/*
 * Holds one count per stored data type and derives subtotals and a grand total from them, along
 * with a plain-text rendering. Every field defaults to zero, so a report built with only some
 * values still sums correctly.
 */
package com.lantato.app.domain

import androidx.annotation.Keep

@Keep
data class ItemsCountReport(
    val scoresCount: Long = 0,
    val recordingsCount: Long = 0,
    val setListsCount: Long = 0,
    val playListsCount: Long = 0,
    val annotationsCount: Long = 0,
    val jumpButtonsCount: Long = 0,
    val advancedFiltersCount: Long = 0,
    val bookmarksCount: Long = 0,
    val folderAttributesCount: Long = 0,
    val favoriteComposerCount: Long = 0,
    val favoriteWorkCount: Long = 0,
    val annotationLayerCount: Long = 0,
    val userMergeCount: Long = 0,
    val shareCount: Long = 0,
    val shareAcceptCount: Long = 0,
    val sharebackCount: Long = 0,
    val shareUserCount: Long = 0,
    val unsyncedCount: Long = 0
) {
    /**
     * Computed on each access rather than stored, so these totals are not constructor properties
     * and take no part in equals, hashCode, copy or toString; for example, scoresCount 3 and
     * recordingsCount 2 give 5.
     */
    private val totalFilesCount: Long get() = scoresCount + recordingsCount
    private val totalListsCount: Long get() = setListsCount + playListsCount
    /**
     * Sums every count except unsyncedCount, which format prints separately after the total.
     */
    val totalItemsCount: Long
        get() = totalFilesCount +
                totalListsCount +
                annotationsCount +
                jumpButtonsCount +
                advancedFiltersCount +
                bookmarksCount +
                folderAttributesCount +
                favoriteComposerCount +
                favoriteWorkCount +
                annotationLayerCount +
                userMergeCount +
                shareCount +
                shareAcceptCount +
                sharebackCount +
                shareUserCount

    /**
     * Returns a raw string without trimIndent, so each line keeps its leading spaces and the text
     * starts with a line break and ends with trailing spaces.
     */
    fun format(): String {
        return """
       Scores : $scoresCount
       Recordings : $recordingsCount
       ---------------------------
       Total Files : $totalFilesCount
       
       Set Lists : $setListsCount
       Play Lists : $playListsCount
       ---------------------------
       Total Lists : $totalListsCount
       
       Annotations : $annotationsCount
       Jump Buttons : $jumpButtonsCount
       Advanced Filters : $advancedFiltersCount
       Bookmarks : $bookmarksCount
       Folder Attributes : $folderAttributesCount
       Favorite Composer : $favoriteComposerCount
       Favorite Work : $favoriteWorkCount
       Annotation Layer : $annotationLayerCount
       User Merge : $userMergeCount
       Share : $shareCount
       Share Accept : $shareAcceptCount
       Shareback : $sharebackCount
       Share User : $shareUserCount
       ================
       Total Items : $totalItemsCount
       
       Unsynced: $unsyncedCount
    """
    }
}
