/*
 * Fills the add-instrument popup with the interactor's instruments, narrows them by a text filter,
 * and hands a chosen instrument to the interactor's channel before closing the dialog.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add

import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.db.advancedfilter.NewInstrument
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class AdvancedFilterAddChamberGroupPresenter @Inject constructor(
        private val filterBuilderInteractor: AdvancedFilterBuilderInteractor
) : BasePresenter<AdvancedFilterAddChamberGroupView>() {

    fun reloadItems(filter: String) {
        viewState.setItems(filterBuilderInteractor.instruments)
        // Runs after setItems so the filter text applies to the freshly loaded list.
        filterItems(filter)
    }

    fun filterItems(filter: String) {
        viewState.filterItems(filter)
    }

    fun addInstrument(newInstrument: NewInstrument) {
        // trySend does not suspend, so this can be called outside a coroutine.
        filterBuilderInteractor.newInstrumentChannel.trySend(newInstrument)
        viewState.closeDialog()
    }

    fun closeDialog() {
        viewState.closeDialog()
    }
}
