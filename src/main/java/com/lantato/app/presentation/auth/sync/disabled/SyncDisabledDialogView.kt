/*
 * Declares the view contract: the interface-level AddToEndSingle makes setUiState replay only its
 * latest call, while showUpdateProfileDialog runs once.
 */
package com.lantato.app.presentation.auth.sync.disabled

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface SyncDisabledDialogView : BaseView {

    fun setUiState(uiEnabled: Boolean)

    @OneExecution
    fun showUpdateProfileDialog()

}
