/*
 * Commands the presenter sends to the popup view; under AddToEndSingleStrategy Moxy keeps only the
 * latest call of each command and replays it when a view reattaches.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.advancedfilter.NewInstrument
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AdvancedFilterAddChamberGroupView : BaseView {

    fun setItems(items: List<NewInstrument>)
    fun filterItems(filter: String)
    fun closeDialog()
}
