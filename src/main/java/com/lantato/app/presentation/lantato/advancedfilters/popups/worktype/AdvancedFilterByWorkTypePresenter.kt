/*
 * Reads and writes one slot of the workType entries in the interactor's shared builder filter. The
 * options come from the repository, using a filter in which this slot's work type is replaced
 * through withReplacedItem. Selection changes are written straight back into the builder filter.
 * Confirming also sends WORK_TYPE on the interactor's channel.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.worktype

import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.db.advancedfilter.AdvancedFilter
import com.lantato.data.db.advancedfilter.AdvancedFilterType
import com.lantato.data.db.advancedfilter.CategoryType
import com.lantato.data.db.advancedfilter.withReplacedItem
import com.lantato.data.repository.AdvancedFilterRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class AdvancedFilterByWorkTypePresenter @Inject constructor(
    private val filterBuilderInteractor: AdvancedFilterBuilderInteractor,
    private val advancedFilterRepository: AdvancedFilterRepository
) : BasePresenter<AdvancedFilterByWorkTypeView>() {

    /**
     * Built once, from the builder filter and indexInGroup, on first access, so the index must
     * already be set and later edits to the builder are not reflected here.
     */
    private val advancedFilter: AdvancedFilter by lazy {
        filterBuilderInteractor.filter
            .withReplacedItem(AdvancedFilterType.WORK_TYPE, indexInGroup)
    }

    var indexInGroup: Int = 0

    fun loadWorkTypes(): Job = launch {

        viewState.hideKeyboard()

        // The fetch is bracketed by the loading state; if it throws, handleError turns the loading
        // state off again.
        viewState.setApplyEnabled(true)
        viewState.showItems(advancedFilterRepository.fetchCategoryOptions(advancedFilter, CategoryType.WORK_TYPE))
        viewState.setApplyEnabled(false)
    }

    fun restoreSelection() {

        val selectedItems = filterBuilderInteractor.filter.workType[indexInGroup]
        viewState.showSelectedItems(selectedItems)
        // This keeps the reset action enabled only while there is a selection.
        viewState.setProgressVisible(selectedItems.isNotEmpty())
    }

    fun saveSelection(selectedItems: Set<String>) {

        // Modifies the builder filter in place, replacing this slot's list.
        filterBuilderInteractor.filter.workType[indexInGroup] = selectedItems.toList()
        viewState.setProgressVisible(selectedItems.isNotEmpty())
    }

    override fun handleError(throwable: Throwable) {

        super.handleError(throwable)

        viewState.setApplyEnabled(false)
    }

    fun confirmSelection(selectedItems: Set<String>) {

        saveSelection(selectedItems)
        // trySend does not suspend, so confirming never waits for a receiver before the dialog
        // closes.
        filterBuilderInteractor.filterTypeChannel.trySend(AdvancedFilterType.WORK_TYPE)
        viewState.onApplySuccess()
    }

    fun reset() {

        viewState.clearSelection()
        viewState.setProgressVisible(false)
        // The view and the builder slot are both cleared, so the adapter state matches the filter.
        filterBuilderInteractor.clearWorkType(indexInGroup)
    }

    fun onFilterChanged(title: String) {

        viewState.filterItems(title)
    }
}
