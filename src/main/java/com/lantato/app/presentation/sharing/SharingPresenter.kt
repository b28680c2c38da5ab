/*
 * Connects the sharing screen's view to the shared SharingStatePublisher. Tab, sort, filter and
 * query actions are forwarded to the publisher. Menus and search mode are driven directly on the
 * view from the publisher's current state. Each tab change observed on the state flow switches
 * search mode off.
 */
package com.lantato.app.presentation.sharing

import android.graphics.Point
import com.lantato.app.presentation.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import moxy.InjectViewState

@InjectViewState
class SharingPresenter @Inject constructor(
    private val sharingStatePublisher: SharingStatePublisher
) : BasePresenter<SharingView>() {

    /**
     * Read fresh from the publisher's current value on every access, so menus reflect the state at
     * the moment they open rather than a cached copy.
     */
    private val currentTab: SharingTab
        get() = sharingStatePublisher.state.value.currentTab

    private val currentTabState: SharingTabState
        get() = sharingStatePublisher.state.value.activeTabState

    fun showSortMenu(location: Point) {
        viewState.showSharingSortPopup(
            tab = currentTab,
            sortType = currentTabState.sortType,
            point = location
        )
    }

    fun setSortType(sortType: SharingSortType) {
        sharingStatePublisher.setSortType(sortType)
    }

    /**
     * Collecting a StateFlow never completes, so this call suspends until its coroutine is
     * cancelled. The current tab is delivered immediately, and afterwards only actual tab changes
     * reach the view.
     */
    override suspend fun doNothing() {
        super.doNothing()
        // Leave search mode whenever the selected tab changes
        sharingStatePublisher.state.map { it.currentTab }
            .distinctUntilChanged()
            .collectLatest {
                viewState.setUiState(false, it)
            }
    }

    fun showFilterMenu(location: Point) {
        viewState.showSharingFilterPopup(
            filterTypes = currentTabState.filterTypes,
            point = location
        )
    }

    fun setFilterTypes(filterTypes: List<SharingFilterType>) {
        sharingStatePublisher.setFilterTypes(filterTypes)
    }

    fun setTab(sharingTab: SharingTab) {
        sharingStatePublisher.setTab(sharingTab)
    }

    /**
     * Search mode lives only in the view; showing or hiding it leaves the query stored in the
     * publisher untouched.
     */
    fun showSearch() {
        viewState.setUiState(true, currentTab)
    }

    fun hideSearch() {
        viewState.setUiState(false, currentTab)
    }

    fun search(query: String) {
        sharingStatePublisher.setQuery(query)
    }
}
