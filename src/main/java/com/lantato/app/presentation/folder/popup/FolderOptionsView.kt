package com.lantato.app.presentation.folder.popup

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.ItemType
import com.lantato.data.db.automaticfolder.util.FolderPath
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Methods with no strategy annotation of their own, such as updateFolderOptions, use this one:
 * only the latest call is kept and it is replayed to each view that attaches.
 */
@AddToEndSingle
interface FolderOptionsView : BaseView {

    @OneExecution
    fun showAddToListPopup(itemType: ItemType, itemIds: LongArray)

    /**
     * Show move to folder dialog
     * @param folderPath Folder item with ancestors where it stored
     */
    @OneExecution
    fun showMoveToFolder(folderPath: FolderPath)

    fun updateFolderOptions(
        showGoToAds: Boolean,
        showAutomatic: Boolean,
        showRemove: Boolean,
        showRename: Boolean,
        showShare: Boolean,
    )

    /**
     * Show rename folder dialog
     * @param folderPath Folder item with ancestors where it stored
     */
    @OneExecution
    fun showRenameFolder(folderPath: FolderPath)

    @OneExecution
    fun sendFiles(sendFiles: List<String>, unsupportedFiles: List<String>)

    @OneExecution
    fun showAutomaticFolders(folderPath: FolderPath)
}
