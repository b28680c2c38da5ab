/*
 * Declares the sharing page view contract that a presenter drives, with one-execution as the
 * default command strategy and add-to-end-single for setUiState.
 */
package com.lantato.app.presentation.sharing.shared

import android.graphics.Point
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.data.db.SetList
import com.lantato.data.db.Share
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SharingSharedPageView : BaseView, FileListOpenerView {

    /**
     * The latest UI state is kept and replayed to each newly attached view.
     */
    @AddToEndSingle
    fun setUiState(state: SharingSharedPageUiState)

    fun showShareSettingDialog(share: Share)

    fun showShareOptionsPopup(share: Share, point: Point)

    /**
     * Re-declares the inherited method only to forward to FileListOpenerView's default body, with
     * one-execution applied here.
     */
    @OneExecution
    override fun showDownloadOrThisFileDialog(
        setList: SetList, currentIndex: Int, onDownloadAllClick: () -> Unit, onThisFileClick: () -> Unit,
    ) = super<FileListOpenerView>.showDownloadOrThisFileDialog(setList, currentIndex, onDownloadAllClick, onThisFileClick)

    @OneExecution
    override fun showDownloadOrOpenFileDialog(
        setList: SetList, currentIndex: Int, onDownloadAllClick: () -> Unit, onOpenFileClick: () -> Unit,
    ) = super<FileListOpenerView>.showDownloadOrOpenFileDialog(setList, currentIndex, onDownloadAllClick, onOpenFileClick)
}
