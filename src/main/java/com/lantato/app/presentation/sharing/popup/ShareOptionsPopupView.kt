/*
 * Declares the view contract a Moxy presenter drives for the share options popup: one-time
 * commands open popups and dialogs for a file, set list or share, while the annotated setters keep
 * their latest value.
 */
package com.lantato.app.presentation.sharing.popup

import androidx.annotation.StringRes
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.data.db.Share
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Methods without their own strategy run once and are not replayed when the view reattaches.
 */
@OneExecution
interface ShareOptionsPopupView : BaseView, FileListOpenerView {
    fun showLocalFileMoreOptionsPopup(fileId: Long)

    fun showSetListMoreOptionsPopup(setListId: Long)

    /**
     * Only the last call of each such setter is kept and reapplied to a recreated view.
     */
    @AddToEndSingle
    fun setLinkOnChecked(isChecked: Boolean)

    fun showShareLinkQrcodeDialog(share: Share)

    fun showShareRecipientListDialog(share: Share)

    fun showShareSettingDialog(share: Share)

    @AddToEndSingle
    fun setMoreOptionsText(@StringRes textId: Int)

    @AddToEndSingle
    fun setViewAsRecipientVisible(visible: Boolean)

    @AddToEndSingle
    fun setViewAsRecipientText(@StringRes textId: Int)
}
