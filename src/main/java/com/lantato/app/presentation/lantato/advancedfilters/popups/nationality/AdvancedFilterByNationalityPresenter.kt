/*
 * Loads nationality options once when the first view attaches and keeps the interactor's shared
 * filter in step with what the user picks. Confirming stores the set and sends NATIONALITY on the
 * interactor's channel. It then tells the view to close.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.nationality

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
class AdvancedFilterByNationalityPresenter @Inject constructor(
    private val filterBuilderInteractor: AdvancedFilterBuilderInteractor,
    private val advancedFilterRepository: AdvancedFilterRepository
) : BasePresenter<AdvancedFilterByNationalityView>() {
    /**
     * Query filter for the options fetch, built once from the interactor's filter with the
     * NATIONALITY item replaced.
     */
    private val filter = filterBuilderInteractor.filter.withReplacedItem(
        AdvancedFilterType.NATIONALITY
    )

    private fun loadNationalities() = launch {
        viewState.hideKeyboard()
        // true means loading: the list stays hidden behind the spinner until the fetch returns.
        viewState.setApplyEnabled(true)
        val items = advancedFilterRepository.fetchCategoryOptions(filter, CategoryType.NATIONALITY)
        viewState.showItems(items)
        viewState.setApplyEnabled(false)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadNationalities()
    }

    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        // Ends the loading state so a failure does not leave the spinner showing.
        viewState.setApplyEnabled(false)
    }

    fun onSelectionConfirmed(items: Set<String>) {
        saveSelection(items)
        // trySend never suspends and its result is unchecked, so the dialog closes either way.
        filterBuilderInteractor.filterTypeChannel.trySend(AdvancedFilterType.NATIONALITY)
        viewState.onApplySuccess()
    }

    fun onClearClicked() {
        viewState.clearSelection()
        // Nothing is selected after clearing, so the clear action is disabled.
        viewState.setProgressVisible(false)
        filterBuilderInteractor.clearNationality()
    }

    fun onSearchQueryChanged(query: String) {
        viewState.filterItems(query)
    }

    fun showSavedSelection() {
        val nationality = filterBuilderInteractor.filter.nationality
        viewState.showSelectedItems(nationality)
        // The clear action is enabled only when a stored selection exists.
        viewState.setProgressVisible(nationality.isNotEmpty())
    }

    fun saveSelection(items: Set<String>) {
        // Replaces the whole stored set; an empty set stores no nationalities.
        filterBuilderInteractor.filter.nationality = items
        viewState.setProgressVisible(items.isNotEmpty())
    }
}
