/*
 * Turns item counts from a multi-select session into answers for the screen. Each kind (manual
 * folders, auto folders, files, bookmarks, lists) pairs a total with a selected count in a Type,
 * whose checks back hasSelection and hasPartialSelection. getDisplayTitle instead reads the raw
 * selected counts. The tab's ItemMode picks the kinds: FILE uses the first four and LIST uses only
 * lists. Equality and hashing cover all ten counts.
 */
package com.lantato.app.domain.library

import android.content.Context
import com.lantato.app.presentation.library.LibraryTab
import com.lantato.data.ItemMode
import com.lantato.data.utils.buildInfoString

/**
 * Counts are stored as given, with no check that a selected count stays within its total.
 */
class LibraryTabMultiSelectState(
    private val allManualFolders: Int,
    private val selectedManualFolders: Int,
    private val allAutoFolders: Int,
    private val selectedAutoFolders: Int,
    private val allFiles: Int,
    private val selectedFiles: Int,
    private val allBookmarks: Int,
    private val selectedBookmarks: Int,
    private val allLists: Int,
    private val selectedLists: Int
) {
    val manualFoldersType =
        Type(allManualFolders, selectedManualFolders)
    val autoFoldersType =
        Type(allAutoFolders, selectedAutoFolders)
    val filesType =
        Type(allFiles, selectedFiles)
    val bookmarksType =
        Type(allBookmarks, selectedBookmarks)
    /**
     * Private, so outside code sees the list counts only through the LIST branches of the public
     * methods.
     */
    private val listsType =
        Type(allLists, selectedLists)


    /**
     * In FILE mode, if all four selected counts are zero, the plain select label is returned.
     * Otherwise one phrase is appended for each kind with a nonzero count, in the order manual
     * folders, auto folders, files, bookmarks. For example, 2 folders and 3 files give the
     * x_folders phrase for 2, then the x_files phrase for 3. Totals are not read here, so a
     * selected count still shows when its total is zero.
     */
    fun getDisplayTitle(context: Context, libraryTab: LibraryTab): String {
        return when (libraryTab.itemMode) {
            ItemMode.FILE -> {
                if (selectedManualFolders == 0 && selectedAutoFolders == 0 &&
                    selectedFiles == 0 && selectedBookmarks == 0
                ) {
                    context.getString(com.lantato.app.R.string.select)
                } else buildInfoString {
                    if (selectedManualFolders > 0) {
                        appendString(
                            context.getString(
                                com.lantato.app.R.string.x_folders,
                                selectedManualFolders
                            )
                        )
                    }
                    if (selectedAutoFolders > 0) {
                        appendString(context.getString(com.lantato.app.R.string.x_afs, selectedAutoFolders))
                    }
                    if (selectedFiles > 0) {
                        appendString(context.getString(com.lantato.app.R.string.x_files, selectedFiles))
                    }
                    if (selectedBookmarks > 0) {
                        appendString(context.getString(com.lantato.app.R.string.x_bookmarks, selectedBookmarks))
                    }
                }
            }
            ItemMode.LIST -> {
                if (selectedLists == 0) {
                    context.getString(com.lantato.app.R.string.select)
                } else context.getString(com.lantato.app.R.string.x_lists, selectedLists)
            }
        }
    }

    /**
     * True when any kind in the mode has items and a nonzero selection. For example, files all=4,
     * selected=1 gives true, but all=0, selected=1 gives false.
     */
    fun hasSelection(itemMode: ItemMode): Boolean {
        return when (itemMode) {
            ItemMode.FILE -> manualFoldersType.hasSelected() || autoFoldersType.hasSelected() || filesType.hasSelected() || bookmarksType.hasSelected()
            ItemMode.LIST -> listsType.hasSelected()
        }
    }


    /**
     * A kind is partial whenever it has items and its selected count differs from its total, even
     * when nothing is selected, so files all=5, selected=0 gives true. Bookmarks are not checked
     * in FILE mode.
     */
    fun hasPartialSelection(itemMode: ItemMode): Boolean {
        return when (itemMode) {
            ItemMode.FILE -> manualFoldersType.isPartiallySelected() || autoFoldersType.isPartiallySelected() || filesType.isPartiallySelected()
            ItemMode.LIST -> listsType.isPartiallySelected()
        }
    }

    override fun toString(): String {
        return "LibraryTabMultiSelectState(allMFs=$allManualFolders, selectMFs=$selectedManualFolders, allAFs=" +
                "$allAutoFolders, selectAFs=$selectedAutoFolders, allFiles=$allFiles, selectFiles=$selectedFiles, allBookmarks=$allBookmarks, selectBookmarks=$selectedBookmarks, allLists=" +
                "$allLists, selectLists=$selectedLists)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LibraryTabMultiSelectState) return false

        if (allManualFolders != other.allManualFolders) return false
        if (selectedManualFolders != other.selectedManualFolders) return false

        if (allAutoFolders != other.allAutoFolders) return false
        if (selectedAutoFolders != other.selectedAutoFolders) return false

        if (allFiles != other.allFiles) return false
        if (selectedFiles != other.selectedFiles) return false

        if (allBookmarks != other.allBookmarks) return false
        if (selectedBookmarks != other.selectedBookmarks) return false

        if (allLists != other.allLists) return false
        if (selectedLists != other.selectedLists) return false

        return true
    }

    /**
     * Folds the counts in the same order as equals, so equal states hash equally. Int arithmetic
     * wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = allManualFolders
        result = 31 * result + selectedManualFolders

        result = 31 * result + allAutoFolders
        result = 31 * result + selectedAutoFolders

        result = 31 * result + allFiles
        result = 31 * result + selectedFiles

        result = 31 * result + allBookmarks
        result = 31 * result + selectedBookmarks

        result = 31 * result + allLists
        result = 31 * result + selectedLists

        return result
    }

    /**
     * Pairs one kind's total with its selected count. Every check returns false for an empty kind,
     * whatever the selected count.
     */
    class Type(private val allCount: Int, private val selectedCount: Int) {
        /**
         * With all=3, selected=3 this is true. With all=0, selected=0 it is false despite the
         * equal counts.
         */
        fun isAllSelected(): Boolean {
            return isNotEmpty() && allCount == selectedCount
        }

        fun hasSelected(): Boolean {
            return isNotEmpty() && selectedCount != 0
        }

        fun isPartiallySelected(): Boolean {
            return isNotEmpty() && allCount != selectedCount
        }

        fun isNotEmpty(): Boolean {
            return allCount > 0
        }

        override fun toString(): String {
            return "Type(all=$allCount, selected=$selectedCount)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Type) return false

            if (allCount != other.allCount) return false
            if (selectedCount != other.selectedCount) return false

            return true
        }

        override fun hashCode(): Int {
            var result = allCount
            result = 31 * result + selectedCount
            return result
        }
    }
}
