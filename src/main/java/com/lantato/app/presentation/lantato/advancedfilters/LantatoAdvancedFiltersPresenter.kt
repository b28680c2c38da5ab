/*
 * Presenter for a screen of saved advanced filters. On first attach it loads the filters once,
 * then keeps them in sync by collecting a stream from the filter interactor, pushing each list to
 * the view. The config decides what happens after the load: either a matching filter is opened at
 * once, or the screen switches to edit mode and the add-filter dialog is offered. Opening and
 * adding filters depend on membership state and the current mode, while reordering and deleting
 * are written through the interactor.
 */
package com.lantato.app.presentation.lantato.advancedfilters

import com.lantato.app.domain.advancedfilter.AdvancedFilterInteractor
import com.lantato.app.domain.entity.DoNothing
import com.lantato.app.domain.subscription.SubscriptionInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersView.Mode
import com.lantato.data.db.advancedfilter.AdvancedFilter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import moxy.InjectViewState

@InjectViewState
class LantatoAdvancedFiltersPresenter @Inject constructor(
    private val subscriptionInteractor: SubscriptionInteractor,
    private val advancedFilterInteractor: AdvancedFilterInteractor
) : BasePresenter<LantatoAdvancedFiltersView>() {
    /**
     * Must be set before the first view attach, because onFirstViewAttach reads it; reading it
     * unset throws.
     */
    lateinit var config: LantatoAdvancedFiltersConfig

    private var filtersJob: Job? = null

    /**
     * Starts in VIEW; while in EDIT, filter clicks are ignored.
     */
    private var mode: Mode = Mode.VIEW
    /**
     * Holds the latest list from either the initial load or the stream; onAddFilter checks whether
     * it is empty.
     */
    private var filters: List<AdvancedFilter> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.applyMode(mode)
        launch {
            viewState.setAdvancedFilterProgress(true)
            val filters = advancedFilterInteractor.getAllFilters()
            // The qualified name is needed because the local val filters shadows this property.
            this@LantatoAdvancedFiltersPresenter.filters = filters
            viewState.setAdvancedFilterProgress(false)
            viewState.setAdvancedFilters(filters)
            when (val config = config) {
                LantatoAdvancedFiltersConfig.Default -> {
                    // no-op
                }
                is LantatoAdvancedFiltersConfig.FilterId -> {
                    // A filterId of -777 skips the auto-open.
                    if (config.filterId != -777L) {
                        // Routes the first match through onFilterClick with its index, so the
                        // membership rule applies: for a non-member, a match at index 2 is
                        // cancelled rather than opened.
                        filters.withIndex()
                            .asSequence()
                            .filter { it.value.id == config.filterId }
                            .firstOrNull()
                            ?.let { (index, filter) ->
                                onFilterClick(index, filter)
                            }
                    }
                }
                is LantatoAdvancedFiltersConfig.ChamberGroup -> {
                    // Edit mode is set before onAddFilter, which still shows the dialog only for
                    // members or when no filters exist yet.
                    changeMode(Mode.EDIT)
                    onAddFilter(config)
                }
            }
        }
        collectFilters()
    }

    private fun collectFilters() {
        // Cancels any earlier collector, so at most one stream job updates filters.
        filtersJob?.cancel()
        filtersJob = launch {
            advancedFilterInteractor
                .observeFilters()
                .collect {
                    filters = it
                    viewState.setAdvancedFilters(it)
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        filtersJob?.cancel()
    }

    private fun selectFilter(filter: AdvancedFilter) {
        viewState.setSelected(filter.id)
        if (filter.groupByComposer) {
            viewState.showPeopleByAdvancedFilter(filter.id)
        } else {
            viewState.showWorksByAdvancedFilter(filter.id)
        }
    }

    fun onFilterClick(position: Int, filter: AdvancedFilter) {
        if (mode == Mode.EDIT) return
        // Non-members may open only the filter at position 0.
        if (!subscriptionInteractor.isMembershipActive() && position != 0) {
            viewState.cancelPostAction(DoNothing)
        } else {
            selectFilter(filter)
        }
    }

    fun onAddFilter(config: LantatoAdvancedFiltersConfig) {
        // Non-members may create a filter only while the list is empty.
        if (!subscriptionInteractor.isMembershipActive() && filters.isNotEmpty()) {
            viewState.cancelPostAction(DoNothing)
        } else {
            viewState.showAddFilterDialog(config)
        }
    }

    fun changeMode(mode: Mode) {
        this@LantatoAdvancedFiltersPresenter.mode = mode
        viewState.applyMode(mode)
    }

    /**
     * primary is passed as the previous key and secondary as the next key, so the new key places
     * the filter between those neighbours.
     */
    fun updateOrderKey(filter: AdvancedFilter, primary: String?, secondary: String?) = launch {
        val orderKey = advancedFilterInteractor.getOrderKey(
            prevOrderKey = primary,
            nextOrderKey = secondary,
            atTheEnd = false
        )
        filter.orderKey = orderKey
        advancedFilterInteractor.saveFilter(filter = filter, resetCache = false)
    }

    fun deleteFilter(filter: AdvancedFilter) = launch {
        advancedFilterInteractor.removeFilter(filter)
    }

    /**
     * Hides the progress indicator so that a failed load does not leave it showing.
     */
    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        viewState.setAdvancedFilterProgress(false)
    }
}
