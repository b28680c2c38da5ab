/*
 * Commands a presenter sends to the share-item dialog; Moxy strategies decide which calls reach a
 * recreated view.
 */
package com.lantato.app.presentation.sharing.dialog

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.Share
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Commands without their own strategy run once and are not replayed.
 */
@OneExecution
interface ShareItemDialogView : BaseView {

  /**
   * Only the latest state is kept and replayed on reattach.
   */
  @AddToEndSingle
  fun setUiState(state: ShareItemDialogUiState)

  fun closeDialog()

  fun showShareRecipientListDialog(share: Share)
  fun showShareLinkQrcodeDialog(shareId: Long)

  @AddToEndSingle
  fun setAdvanceSettingsVisible(visible: Boolean)

}
