/*
 * Loads the time periods once, when the first view attaches, and decides when a tap counts as a
 * new selection. The list is delivered to the view on the main thread. The period whose id equals
 * navTimePeriodId, if there is one, is then marked selected without opening its people list.
 */
package com.lantato.app.presentation.lantato.bytimeperiod

import com.lantato.app.domain.LantatoInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.db.TimePeriod
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class LantatoByTimePeriodPresenter @Inject constructor(
    private val lantatoInteractor: LantatoInteractor,
    private val appSchedulers: AppSchedulers
): BasePresenter<LantatoByTimePeriodView>() {

    var navTimePeriodId: Long = -777L

    private var selectedTimePeriod: TimePeriod? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        lantatoInteractor
            .getTimePeriods()
            .observeOn(appSchedulers.mainThread)
            .subscribeSingle {
                viewState.setTimePeriodsList(it)
                val navTimePeriod = it.find { it.id == navTimePeriodId }
                if (navTimePeriod != null) {
                    selectedTimePeriod = navTimePeriod
                    viewState.setSelected(navTimePeriod)
                }
            }
    }

    fun selectTimePeriod(timePeriod: TimePeriod, force: Boolean) {
        // Example: with period 5 selected, selecting 5 again with force false does nothing.
        // Selecting 7, or 5 with force true, updates the selection and opens that period's people
        // list.
        if (selectedTimePeriod == null || selectedTimePeriod!!.id != timePeriod.id || force) {
            selectedTimePeriod = timePeriod
            viewState.setSelected(timePeriod)
            viewState.showPeopleByTimePeriod(timePeriod)
        }
    }
}
