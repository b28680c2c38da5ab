/*
 * Adds three dialog commands on top of BaseView; the @OneExecution annotation sets their default
 * Moxy strategy.
 */
package com.lantato.app.presentation.sharing.dialog

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface AcceptShareItemDialogView : BaseView {
    fun closeDialog()
    
    fun showSharebackConfirmDialog(sharebackId: Long)
    
    fun setErrorMessage(message: String)
}
