/*
 * Adds a one-execution update-profile dialog call to BaseView for the sync mode selector screen.
 */
package com.lantato.app.presentation.auth.sync.selector

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface SyncModeSelectorView : BaseView {
    @OneExecution
    fun showUpdateProfileDialog()
}
