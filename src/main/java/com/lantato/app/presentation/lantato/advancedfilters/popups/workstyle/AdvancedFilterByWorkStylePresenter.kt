/*
 * Loads the work-style options for the filter dialog and keeps the user's choice in the filter
 * builder interactor's shared filter. Loading starts once, when the first view attaches, and puts
 * the view into its loading state for the duration of the fetch. Each selection change is written
 * straight into the interactor's filter, so applying only saves once more, sends WORK_STYLE on the
 * interactor's channel and closes the dialog.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle

import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.db.advancedfilter.AdvancedFilterType
import com.lantato.data.db.advancedfilter.CategoryType
import com.lantato.data.db.advancedfilter.withReplacedItem
import com.lantato.data.repository.AdvancedFilterRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class AdvancedFilterByWorkStylePresenter @Inject constructor(
    private val filterBuilderInteractor: AdvancedFilterBuilderInteractor,
    private val advancedFilterRepository: AdvancedFilterRepository,
): BasePresenter<AdvancedFilterByWorkStyleView>() {

    /**
     * Derived once, at construction, and used by loadItems for the options fetch.
     */
    private val advancedFilter = filterBuilderInteractor.filter.withReplacedItem(
        type = AdvancedFilterType.WORK_STYLE
    )

    private fun loadItems() = launch {
        viewState.hideKeyboard()
        viewState.setApplyEnabled(true)

        val items = advancedFilterRepository.fetchCategoryOptions(
            filter = advancedFilter,
            categoryType = CategoryType.WORK_STYLE
        )

        viewState.showItems(items)
        viewState.setApplyEnabled(false)
    }

    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)

        // Makes the same setApplyEnabled(false) call that a successful load ends with, taking the
        // view out of its loading state.
        viewState.setApplyEnabled(false)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadItems()
    }

    fun applySelection(selectedItems: Set<String>) {
        saveSelection(selectedItems)

        // trySend never suspends; if the channel cannot take the value, the failure result is
        // ignored.
        filterBuilderInteractor.filterTypeChannel.trySend(
            AdvancedFilterType.WORK_STYLE
        )

        viewState.onApplySuccess()
    }

    fun clearSelection() {
        viewState.clearSelection()
        viewState.setProgressVisible(false)

        filterBuilderInteractor.clearWorkStyle()
    }

    fun filterItems(filter: String) {
        viewState.filterItems(filter)
    }

    fun saveSelection(selectedItems: Set<String>) {
        filterBuilderInteractor.filter.workStyle = selectedItems

        // Clear stays enabled only while at least one work style is picked.
        viewState.setProgressVisible(selectedItems.isNotEmpty())
    }

    fun restoreSelection() {
        val result = filterBuilderInteractor.filter.workStyle

        viewState.showSelectedItems(result)
        viewState.setProgressVisible(result.isNotEmpty())
    }
}
