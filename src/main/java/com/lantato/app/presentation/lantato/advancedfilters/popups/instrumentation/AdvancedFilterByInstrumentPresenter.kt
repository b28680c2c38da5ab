/*
 * Loads instrument options for the advanced filter and keeps the instrument selection in the
 * interactor's shared filter. The first attach loads both originals and arrangements, and the
 * inclusion buttons trigger later loads. Confirming also sends INSTRUMENT on the interactor's
 * channel before the view closes.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation

import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.db.advancedfilter.AdvancedFilterType
import com.lantato.data.db.advancedfilter.CategoryType
import com.lantato.data.db.advancedfilter.InclType
import com.lantato.data.db.advancedfilter.withReplacedItem
import com.lantato.data.repository.AdvancedFilterRepository
import kotlinx.coroutines.launch
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class AdvancedFilterByInstrumentPresenter @Inject constructor(
    private val filterBuilderInteractor: AdvancedFilterBuilderInteractor,
    private val advancedFilterRepository: AdvancedFilterRepository
) : BasePresenter<AdvancedFilterByInstrumentView>() {

    /**
     * Built once, at construction, and used only as the query context for fetchCategoryOptions.
     */
    private val filter = filterBuilderInteractor.filter.withReplacedItem(
        type = AdvancedFilterType.INSTRUMENT
    )

    fun applySelection(selectedItems: MutableSet<String>) {
        filterBuilderInteractor.filter.instrumentation = selectedItems
        viewState.setProgressVisible(selectedItems.isNotEmpty())
    }

    /**
     * Shows the list again and hides the progress bar, the same end state as a finished load.
     */
    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        viewState.setApplyEnabled(false)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadInstruments(InclType.BOTH)
    }

    fun confirmSelection(selectedItems: MutableSet<String>) {
        applySelection(selectedItems)
        // trySend never suspends. Its result is ignored, so confirmation goes ahead even if the
        // channel rejects the value.
        filterBuilderInteractor.filterTypeChannel.trySend(AdvancedFilterType.INSTRUMENT)
        viewState.onApplySuccess()
    }

    fun reset() {
        viewState.clearSelection()
        viewState.setProgressVisible(false)
        filterBuilderInteractor.clearInstruments()
    }

    fun onFilterChanged(filter: String) {
        viewState.filterItems(filter)
    }

    /**
     * Runs as a coroutine in the presenter's scope. The filter parameter shadows the property, so
     * the query uses the qualified reference.
     */
    fun loadInstruments(inclType: InclType, filter: String = "") = launch {
        viewState.updateInclTypeUI(inclType)
        viewState.hideKeyboard()
        viewState.setApplyEnabled(true)
        viewState.showItems(
            advancedFilterRepository.fetchCategoryOptions(this@AdvancedFilterByInstrumentPresenter.filter, CategoryType.INSTR_FEATURING, inclType)
        )
        viewState.setApplyEnabled(false)
        // showItems replaces the adapter's items, so the search text has to be applied again.
        onFilterChanged(filter)
    }

    /**
     * Called from every new view, so the stored selection reappears after the view is recreated.
     */
    fun loadSelectedItems() {
        val selectedItems = filterBuilderInteractor.filter.instrumentation
        viewState.showSelectedItems(selectedItems)
        viewState.setProgressVisible(selectedItems.isNotEmpty())
    }
}
