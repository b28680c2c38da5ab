/*
 * Defines the commands a presenter sends to the set list content screen, adding to the base and
 * file-list-opener view contracts.
 */
package com.lantato.app.presentation.localFile.setList.content

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.data.ItemType
import com.lantato.data.db.SetList
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface SetListContentView : BaseView, FileListOpenerView {
    fun setUiState(state: SetListContentUiState)

    /**
     * These run once and are not replayed on reattach, while setUiState replays only its latest
     * state.
     */
    @OneExecution fun showAddListDialog(list: SetList)
    @OneExecution fun openInfoPopup(infoId: Long)

    @OneExecution fun showAddScoreDialog(type: ItemType)
    @OneExecution fun leave()
}
