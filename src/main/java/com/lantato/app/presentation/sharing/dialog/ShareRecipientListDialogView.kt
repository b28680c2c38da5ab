/*
 * Declares the calls a presenter can make on the share-recipient dialog on top of BaseView; the
 * strategy annotations decide how the generated view state queues and replays each call.
 */
package com.lantato.app.presentation.sharing.dialog

import android.view.View
import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * This is the class-level default, so setUiState, which has no annotation of its own, keeps only
 * its latest queued call.
 */
@AddToEndSingle
interface ShareRecipientListDialogView: BaseView {
    fun setUiState(uiState: ShareRecipientListDialogUiState)
    @OneExecution
    fun showRecipientOptionsPopup(uiState: ShareRecipientListDialogItemUiState, anchorView: View)
    @OneExecution
    fun closeDialog()
    @OneExecution
    fun showRecipientIndividualPermissionDialog(
        recipientId: Long,
        showNotification: Boolean?,
        downloadAllow: Boolean?,
        printAllow: Boolean?,
    )
    @OneExecution
    fun showDisableAfterTimesDialog(times: Long)
}
