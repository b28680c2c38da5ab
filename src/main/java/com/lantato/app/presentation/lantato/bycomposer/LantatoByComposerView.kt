/*
 * Declares what a presenter can tell the screen: show the filter list, mark one filter selected
 * and open a people list. Moxy replays the latest call of each method to a reattached view.
 */
package com.lantato.app.presentation.lantato.bycomposer

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.PersonType
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface LantatoByComposerView : BaseView {
    fun setPersonFilters(personFilters: List<PersonType>)

    fun setSelected(position: Int)

    /**
     * Runs only once instead of being replayed, so a restored view does not reopen the people
     * list.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPeopleList(personType: PersonType?)
}
