/*
 * Declares the commands a presenter sends to the add-to-set-list popup: rows, mode, create-button
 * state and closing.
 */
package com.lantato.app.presentation.localFile.common.popups.setList

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.SetList
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * With Moxy, only the latest call of each command is kept and replayed to a reattached view.
 */
@AddToEndSingle
interface AddToListView : BaseView {

    fun setList(list: List<SetList>)

    fun setMode(mode: AddToListMode)

    fun setCreateEnabled(enabled: Boolean)

    fun closePopup()
}
