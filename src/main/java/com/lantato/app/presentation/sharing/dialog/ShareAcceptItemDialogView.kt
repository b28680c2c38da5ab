/*
 * Declares the dialog's view contract: the interface-level @OneExecution makes closeDialog a
 * one-time command, while @AddToEndSingle keeps the latest setUiState for replay.
 */
package com.lantato.app.presentation.sharing.dialog

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface ShareAcceptItemDialogView : BaseView {

    @AddToEndSingle
    fun setUiState(uiState: ShareAcceptItemDialogUiState)

    fun closeDialog()

}
