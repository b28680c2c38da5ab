/*
 * Declares the dialog-specific view calls on top of BaseView; the AddToEndSingle alias on the
 * interface keeps only the latest call of each for replay.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface EditToolbarDialogView : BaseView {

    fun setList(list: List<EditToolbarDialogItem>)

    fun setAddToolView(visible: Boolean)

    fun setArrowView(leftVisible: Boolean, rightVisible: Boolean)

    fun setListItemDeletable(isDeletable: Boolean)
}
