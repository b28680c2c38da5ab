/*
 * Defines the commands a presenter sends to the set-list options view through Moxy's view state,
 * which queues them and replays them to whichever view is attached. One-shot actions such as
 * sharing, dialogs and alerts run once, while initView is kept for replay.
 */
package com.lantato.app.presentation.localFile.setList.navigation.popup

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.data.db.SetList
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * By default Moxy keeps only the latest call of each command and replays it whenever a view
 * reattaches.
 */
@AddToEndSingle
interface SetListOptionsView : BaseView, FileListOpenerView {

    // Re-declared only to run the inherited dialog with the one-execution strategy.
    @OneExecution
    override fun showDownloadOrThisFileDialog(
        list: SetList,
        index: Int,
        onDownloadAllClick: () -> Unit,
        onThisFileClick: () -> Unit
    ) {
        super.showDownloadOrThisFileDialog(list, index, onDownloadAllClick, onThisFileClick)
    }

    // Re-declared only to run the inherited dialog with the one-execution strategy.
    @OneExecution
    override fun showDownloadOrOpenFileDialog(
        list: SetList,
        index: Int,
        onDownloadAllClick: () -> Unit,
        onOpenFileClick: () -> Unit
    ) {
        super.showDownloadOrOpenFileDialog(list, index, onDownloadAllClick, onOpenFileClick)
    }

    /**
     * One-time command, so recreating the view does not repeat the share.
     */
    @OneExecution
    fun sharePlayList(playListName: String, shareText: String)

    /**
     * Has no annotation of its own, so it takes the interface default, and a recreated view gets
     * the most recent list again.
     */
    fun initView(list: SetList)

    @OneExecution
    fun showShareDialog(list: SetList)

    @OneExecution
    fun showAddToListPopup(list: SetList)

    @OneExecution
    fun showAlertDialog(messageId: Int)
}
