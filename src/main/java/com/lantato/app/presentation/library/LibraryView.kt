/*
 * Declares the commands a presenter sends to the library screen: UI state, sync progress, tab
 * switches, popups for options, sorting, filtering, moving and list membership, plus import,
 * metadata editing and file sending. Through Moxy's view state, the interface-level AddToEndSingle
 * strategy keeps only the latest call of each unannotated method and replays it when a view
 * attaches, so state and popup contents come back after recreation. Methods marked OneExecution
 * run once and are never replayed.
 */
package com.lantato.app.presentation.library

import android.graphics.Point
import com.lantato.app.domain.library.RecordingsFilter
import com.lantato.app.domain.library.ScoresFilter
import com.lantato.app.domain.sync.SyncState
import com.lantato.app.presentation.base.BaseView
import com.lantato.data.ItemType
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.entity.FileImportModel
import com.lantato.data.entity.SortType
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Applies to every method here that has no strategy annotation of its own; a newer call to the
 * same method replaces the stored one.
 */
@AddToEndSingle
interface LibraryView : BaseView {

    fun setUiState(state: LibraryUiState)
    fun setSyncInProgress(syncState: SyncState)
    fun setBackButtonVisible(visible: Boolean)
    /**
     * Not replayed, so a recreated view does not jump back to a tab the user has since left.
     */
    @OneExecution fun changeTab(tabIndex: Int)

    /**
     * Shown once; the update methods below are replayed instead, which keeps an open popup's
     * contents current.
     */
    @OneExecution fun showMoreOptionsPopup(anchorPoint: Point,
                                           itemType: ItemType)
    fun updateMoreOptionsPopup(itemType: ItemType)
    fun updateMoreOptionsPopupByFilesState(
            itemType: ItemType,
            isMultiSelectModeEnabled: Boolean,
            hasSelectedFiles: Boolean,
            selectedItemCountNot1: Boolean)

    fun updateMoreOptionsPopupByListsState(hasSelectedLists: Boolean)
    @OneExecution
    fun showFilesSortPopup(sortType: SortType)
    fun updateFilesSortPopup(sortType: SortType, isAscendingSort: Boolean)
    @OneExecution
    fun showListsSortPopup(sortType: SortType)
    fun updateListsSortPopup(sortType: SortType)
    @OneExecution fun showScoresFilterPopup(filter: ScoresFilter)
    fun updateScoresFilterPopup(filter: ScoresFilter)
    @OneExecution fun showRecordingsFilterPopup(filter: RecordingsFilter)
    fun updateRecordingsFilterPopup(filter: RecordingsFilter)
    @OneExecution fun showAutomaticFoldersDialog(path: FolderPath)
    @OneExecution fun showAllAutomaticFoldersDialog(itemType: ItemType)
    /**
     * Runs once so that reattaching the view does not start the same import twice.
     */
    @OneExecution fun startImport(filePaths: Array<String>)
    @OneExecution fun showMetadataEditDialog(impModel: List<FileImportModel>)
    @OneExecution fun showFileImportError()
    @OneExecution fun showMultiSelectPopup(anchorPoint: Point,
                                           libraryTab: LibraryTab)
    @OneExecution fun showMoveToFolderPopup(anchorPoint: Point,
                                            currentFolderPath: FolderPath,
                                            libraryItemDbIds: LongArray,
                                            possibleParentPaths: List<FolderPath>)

    @OneExecution fun showAddToListPopup(anchorPoint: Point,
                                         itemType: ItemType,
                                         dbIds: LongArray,
                                         selectedListIds: LongArray)

    /**
     * One-shot like the import, so files are not sent again on recreation.
     */
    @OneExecution
    fun sendFiles(filePaths: List<String>, fileNames: List<String>)
}
