/*
 * Moxy view contract that receives the dialog's tool list; AddToEndSingle replays only the latest
 * setList call to a reattached view.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.addtool

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.viewer.EditToolbarItem

import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface AddToolDialogView : BaseView {
    fun setList(list: List<EditToolbarItem>)
}
