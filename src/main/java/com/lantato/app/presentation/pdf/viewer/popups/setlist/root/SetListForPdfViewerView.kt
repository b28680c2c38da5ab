/*
 * Declares the commands a presenter sends to the set-list popup over the PDF viewer through Moxy's
 * view state. By default each command uses AddToEndSingleStrategy, so only its latest call is kept
 * and replayed when a view reattaches.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.data.db.SetList
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

@StateStrategyType(AddToEndSingleStrategy::class)
interface SetListForPdfViewerView : BaseView, FileListOpenerView {

    fun setUiState(state: SetListForPdfViewerUiState)
    fun moveToScore(score: Int)
    fun showAddToSetListPopup(setListId: Long)

    @OneExecution
    override fun showDownloadOrThisFileDialog(setList: SetList, position: Int, onDownloadAllClick: () -> Unit, onThisFileClick: () -> Unit) {
        super.showDownloadOrThisFileDialog(setList, position, onDownloadAllClick, onThisFileClick)
    }

    @OneExecution
    override fun showDownloadOrOpenFileDialog(setList: SetList, position: Int, onDownloadAllClick: () -> Unit, onOpenFileClick: () -> Unit) {
        super.showDownloadOrOpenFileDialog(setList, position, onDownloadAllClick, onOpenFileClick)
    }
}
