/*
 * Defines the commands a Moxy presenter sends to the share-accept options popup: one-shot commands
 * open popups and dialogs, while the shareback switch state and options text are kept.
 */
package com.lantato.app.presentation.sharing.popup

import androidx.annotation.StringRes
import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.ShareAccept
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * By default, commands run once and are not replayed when the view reattaches.
 */
@OneExecution
interface ShareAcceptOptionsPopupView : BaseView {

    fun showLocalFileMoreOptionsPopup(fileId: Long)

    fun showSetListMoreOptionsPopup(listId: Long)

    /**
     * Only the latest call of each such command is kept and replayed on reattach.
     */
    @AddToEndSingle
    fun setSharebackOnVisible(visible: Boolean)

    @AddToEndSingle
    fun setSharebackOnEnabled(enabled: Boolean)

    @AddToEndSingle
    fun setSharebackOnChecked(checked: Boolean)

    @AddToEndSingle
    fun setMoreOptionsText(@StringRes textResId: Int)

    fun showShareAcceptSettingDialog(accept: ShareAccept)

}
