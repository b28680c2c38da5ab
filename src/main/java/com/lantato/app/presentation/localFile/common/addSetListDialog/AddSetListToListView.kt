/*
 * Contract the dialog's presenter drives, refreshing rows and closing; the class-level strategy
 * replays each method's latest call to reattached views.
 */
package com.lantato.app.presentation.localFile.common.addSetListDialog

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.SetList
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AddSetListToListView : BaseView {
    fun updateList(list: List<SetList>)
    fun closeDialog()
}
