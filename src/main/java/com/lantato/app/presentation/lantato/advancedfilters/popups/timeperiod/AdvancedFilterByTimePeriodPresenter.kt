/*
 * Loads the time-period options from the repository, stores the picked keys in the filter shared
 * through the builder interactor, and tells the view what to show. Options are fetched once, on
 * the first view attach, behind a progress indicator that is also hidden if the load fails. Each
 * selection change is written straight into the shared filter. Applying also sends TIME_PERIOD on
 * the interactor's channel before closing the screen.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod

import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.db.advancedfilter.AdvancedFilterType
import com.lantato.data.db.advancedfilter.CategoryType
import com.lantato.data.db.advancedfilter.withReplacedItem
import com.lantato.data.repository.AdvancedFilterRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class AdvancedFilterByTimePeriodPresenter @Inject constructor(
        private val filterBuilderInteractor: AdvancedFilterBuilderInteractor,
        private val advancedFilterRepository: AdvancedFilterRepository
) : BasePresenter<AdvancedFilterByTimePeriodView>() {

    /**
     * Computed once when the presenter is built, and used as the request filter for the options
     * fetch.
     */
    private val advancedFilter = filterBuilderInteractor.filter.withReplacedItem(
            AdvancedFilterType.TIME_PERIOD
    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadTimePeriods()
    }

    private fun loadTimePeriods(): Job = launch {
        viewState.hideKeyboard()
        viewState.setProgressVisible(true)

        val items = advancedFilterRepository.fetchCategoryOptions(
                advancedFilter,
                CategoryType.TIME_PERIOD
        )

        viewState.showItems(items)
        viewState.setProgressVisible(false)
    }

    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)

        viewState.setProgressVisible(false)
    }

    fun filterItems(filter: String) {
        viewState.filterItems(filter)
    }

    fun saveSelection(selectedItems: Set<String>) {
        filterBuilderInteractor.filter.timePeriod = selectedItems

        // Apply is enabled only while at least one key is selected.
        viewState.setApplyEnabled(selectedItems.isNotEmpty())
    }

    fun restoreItems() {
        val items = filterBuilderInteractor.filter.timePeriod

        viewState.showSelectedItems(items)
        viewState.setApplyEnabled(items.isNotEmpty())
    }

    fun applySelection(selectedItems: Set<String>) {
        saveSelection(selectedItems)

        // trySend does not suspend, so applying finishes immediately whether or not the send
        // succeeds.
        filterBuilderInteractor.filterTypeChannel.trySend(AdvancedFilterType.TIME_PERIOD)

        viewState.onApplySuccess()
    }

    fun clearFilter() {
        // Clears the view first, then clears the stored time periods through the interactor.
        viewState.clearSelection()
        viewState.setApplyEnabled(false)

        filterBuilderInteractor.clearTimePeriod()
    }

}
