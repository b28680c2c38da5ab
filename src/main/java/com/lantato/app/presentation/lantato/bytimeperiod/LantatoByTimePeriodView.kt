/*
 * Defines the screen contract a Moxy presenter drives: list and selection commands are kept for a
 * re-attached view, while the people command runs only once.
 */
package com.lantato.app.presentation.lantato.bytimeperiod

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.TimePeriod
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Only the latest call of each command is kept and replayed when a view re-attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface LantatoByTimePeriodView : BaseView {

    fun setTimePeriodsList(timePeriods: List<TimePeriod>)
    fun setSelected(period: TimePeriod)

    /**
     * Runs once and is never replayed, so a recreated view does not repeat it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPeopleByTimePeriod(period: TimePeriod)
}
