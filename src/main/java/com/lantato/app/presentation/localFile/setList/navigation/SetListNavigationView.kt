/*
 * Declares the commands for the set list navigation screen, queued through Moxy's view state. By
 * default each command keeps only its latest call and is replayed when a view attaches again,
 * while scrolling and the two download dialogs run once and are not replayed.
 */
package com.lantato.app.presentation.localFile.setList.navigation

import com.lantato.app.domain.library.LibraryTabMode
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.data.db.SetList
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface SetListNavigationView : BaseView, FileListOpenerView {
    fun setSelectedSetListId(setListId: Long)

    fun setListMode(mode: LibraryTabMode)

    fun updatePopupCoordinatesOnConfigChange(setList: SetList, index: Int)

    @OneExecution
    fun scrollToSetListById(setListId: Long)

    fun showSetList(setLists: List<SetList>)

    // Re-declared only to run the dialog with the one-execution strategy
    @OneExecution
    override fun showDownloadOrThisFileDialog(
        setList: SetList,
        index: Int,
        onDownloadAllClick: () -> Unit,
        onThisFileClick: () -> Unit
    ) = super.showDownloadOrThisFileDialog(setList, index, onDownloadAllClick, onThisFileClick)

    /**
     * The same one-shot override as above, so this dialog is not shown again after the view is
     * recreated.
     */
    @OneExecution
    override fun showDownloadOrOpenFileDialog(
        setList: SetList,
        index: Int,
        onDownloadAllClick: () -> Unit,
        onOpenFileClick: () -> Unit
    ) = super.showDownloadOrOpenFileDialog(setList, index, onDownloadAllClick, onOpenFileClick)
}
