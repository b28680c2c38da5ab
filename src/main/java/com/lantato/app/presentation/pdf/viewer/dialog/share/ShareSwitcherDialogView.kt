/*
 * Extends BaseView with a frozen-share warning and a popup close, both defaulting to the
 * AddToEndSingle strategy.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.share

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface ShareSwitcherDialogView : BaseView {

    fun showShareFrozenWarningDialog(sessionFrozenUntil: Long)

    fun closePopup()

}
