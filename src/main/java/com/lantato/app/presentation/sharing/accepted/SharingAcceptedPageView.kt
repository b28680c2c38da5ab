/*
 * Declares the view contract a Moxy presenter drives: one replayed UI state, plus one-shot popup
 * and dialog commands for a single ShareAccept.
 */
package com.lantato.app.presentation.sharing.accepted

import android.graphics.Point
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.data.db.ShareAccept
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SharingAcceptedPageView : BaseView, FileListOpenerView {

    /**
     * AddToEndSingle keeps only the latest state and replays it when the view reattaches; the
     * other commands inherit OneExecution and are not replayed.
     */
    @AddToEndSingle
    fun setUiState(state: SharingAcceptedPageUiState)

    fun showShareAcceptSettingPopup(accept: ShareAccept, point: Point)

    fun showShareAcceptSettingDialog(accept: ShareAccept)
}
