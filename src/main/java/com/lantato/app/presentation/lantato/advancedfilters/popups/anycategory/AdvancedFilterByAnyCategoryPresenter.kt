/*
 * Runs the popup that picks "any category" values for one slot of the advanced filter being built.
 * On first attach it loads options, and it shows the already chosen values of that slot ahead of
 * the fetched ones. When hasAnyFilter reports true for the filter, it fetches category options for
 * that filter and narrows them by the query in the view. Otherwise it fetches instrument options
 * only for a non-empty query. Choices are written back into the builder's anyCategory list at
 * position, and confirming also announces ANY_CATEGORY on the builder's channel.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory

import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor
import com.lantato.app.domain.advancedfilter.AdvancedFilterValidationInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.db.advancedfilter.AdvancedFilter
import com.lantato.data.db.advancedfilter.AdvancedFilterType
import com.lantato.data.db.advancedfilter.CategoryType
import com.lantato.data.db.advancedfilter.InclType
import com.lantato.data.db.advancedfilter.withReplacedItem
import com.lantato.data.repository.AdvancedFilterRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class AdvancedFilterByAnyCategoryPresenter @Inject constructor(
    private val filterBuilderInteractor: AdvancedFilterBuilderInteractor,
    private val filterValidationInteractor: AdvancedFilterValidationInteractor,
    private val advancedFilterRepository: AdvancedFilterRepository,
) : BasePresenter<AdvancedFilterByAnyCategoryView>() {

    /**
     * Index of the slot in anyCategory that this popup edits. It must be set before filter is
     * first read, because the lazy value reads it only once.
     */
    var position: Int = 0

    /**
     * Computed on first access and then cached, so later changes to position or to the builder's
     * filter are not seen here.
     */
    private val filter: AdvancedFilter by lazy {
        filterBuilderInteractor.filter.withReplacedItem(AdvancedFilterType.ANY_CATEGORY, position)
    }

    private val isFilterValid get() = filterValidationInteractor.hasAnyFilter(filter)

    /**
     * With a valid filter the full option list is already shown, so only local filtering is
     * needed. Otherwise the repository is queried with the text.
     */
    fun search(inclType: InclType, query: String) {
        if (isFilterValid) {
            viewState.filterItems(query)
        } else {
            loadItems(inclType, query)
        }
    }

    /**
     * The apply button is kept enabled while this runs and is disabled at the end. With an invalid
     * filter and an empty query nothing is fetched, and the view only re-checks its state.
     */
    fun loadItems(inclType: InclType, query: String = ""): Job = launch {
        viewState.updateInclTypeUI(inclType)
        viewState.setApplyEnabled(true)
        viewState.setUIState(AdvancedFilterByAnyCategoryView.UIState.ITEMS_LIST_VISIBLE)
        if (!isFilterValid) {
            if (query.isNotEmpty()) {
                showItems(advancedFilterRepository.fetchInstrumentOptions(query, inclType))
            } else {
                viewState.checkUIState()
            }
        } else {
            showItems(
                advancedFilterRepository.fetchCategoryOptions(filter, CategoryType.INSTR_ALL, inclType)
            )
            viewState.filterItems(query)
        }
        viewState.setApplyEnabled(false)
    }

    fun refresh() {
        // getOrNull and orEmpty let this tolerate a position past the end of the list. The direct
        // indexing in mergeSelectedFirst and saveSelection would throw in that case.
        val selectedItems = filterBuilderInteractor.filter.anyCategory.getOrNull(position).orEmpty()
        viewState.showSelectedItems(selectedItems)
        viewState.setProgressVisible(selectedItems.isNotEmpty())
        // An empty list leaves only the selected values on screen.
        showItems(emptyList())
    }

    /**
     * Selected values come first and are not repeated. For example, selected [B] and items [A, B,
     * C] give [B, A, C].
     */
    private fun mergeSelectedFirst(items: List<String>): List<String> = buildList {
        val selectedItems = filterBuilderInteractor.filter.anyCategory[position].toList()
        addAll(selectedItems)
        addAll(items.filterNot { it in selectedItems })
    }

    private fun showItems(items: List<String>) {
        viewState.showItems(mergeSelectedFirst(items).toList())
    }

    fun saveSelection(selectedItems: Set<String>) {
        // Overwrites the slot with the set's iteration order.
        filterBuilderInteractor.filter.anyCategory[position] = selectedItems.toList()
        viewState.setProgressVisible(selectedItems.isNotEmpty())
    }

    override fun handleError(e: Throwable) {
        super.handleError(e)
        viewState.setApplyEnabled(false)
    }

    fun updateState(itemCount: Int, query: String) {
        // The first match wins. For example, 0 items with query "x" gives the empty placeholder,
        // while 0 items with no query and a valid filter still shows the list.
        val state = when {
            itemCount != 0 -> AdvancedFilterByAnyCategoryView.UIState.ITEMS_LIST_VISIBLE
            query.isNotEmpty() -> AdvancedFilterByAnyCategoryView.UIState.EMPTY_PLACEHOLDER_VISIBLE
            isFilterValid -> AdvancedFilterByAnyCategoryView.UIState.ITEMS_LIST_VISIBLE
            else -> AdvancedFilterByAnyCategoryView.UIState.HINT_VISIBLE
        }
        viewState.setUIState(state)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadItems(InclType.BOTH)
    }

    fun confirm(selectedItems: Set<String>) {
        saveSelection(selectedItems)
        // The result of trySend is not checked.
        filterBuilderInteractor.filterTypeChannel.trySend(AdvancedFilterType.ANY_CATEGORY)
        viewState.onApplySuccess()
    }

    fun clearSelection() {
        viewState.clearSelection()
        viewState.setProgressVisible(false)
        // The view is cleared before the builder's slot is cleared.
        filterBuilderInteractor.clearAnyCategory(position)
    }
}
