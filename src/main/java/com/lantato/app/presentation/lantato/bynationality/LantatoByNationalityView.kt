/*
 * Defines the commands a presenter sends to a nationality screen, which Moxy records and replays,
 * keeping the latest call of each, to a reattached view.
 */
package com.lantato.app.presentation.lantato.bynationality

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.Nationality
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LantatoByNationalityView : BaseView {

    fun setNationalitiesList(nationalities: List<Nationality>)

    fun filterNationalities(filter: String)

    fun setSelected(nationality: Nationality)

    /**
     * Runs once and is not replayed, so recreating the view does not show the people again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPeopleByNationality(nationality: Nationality)

}
