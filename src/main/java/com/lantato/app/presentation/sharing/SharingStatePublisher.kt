/*
 * Holds the sharing screen state in one app-wide MutableStateFlow and exposes it read-only. Each
 * setter builds a new SharingState by copying, so the StateFlow emits it to collectors such as
 * SharingPresenter. Sort, filter and query changes apply only to the active tab and reset that
 * tab's item count to 20. The two load-more methods grow a named tab by 20 regardless of which tab
 * is active.
 */
package com.lantato.app.presentation.sharing

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class SharingStatePublisher @Inject constructor() {

    private val stateFlow = MutableStateFlow(
        value = SharingState()
    )

    val state: StateFlow<SharingState> = stateFlow.asStateFlow()

    private val currentTab: SharingTab
        get() = stateFlow.value.currentTab

    private val currentTabState: SharingTabState
        get() = stateFlow.value.activeTabState

    fun loadMoreAccepted() {
        val accepted = stateFlow.value.acceptedTabSate
        // Paging grows by 20 on each call, e.g. 20 -> 40 -> 60, and applies to the accepted tab
        // even while the shared tab is showing.
        val newItemCount = accepted.itemCount + 20
        stateFlow.value = stateFlow.value.copy(
            acceptedTabSate = accepted.copy(
                itemCount = newItemCount
            )
        )
    }

    fun setTab(sharingTab: SharingTab) {
        // Only the selection moves; each tab's own sort, filter, query and item count stay as they
        // were.
        stateFlow.value = stateFlow.value.copy(currentTab = sharingTab)
    }

    fun setFilterTypes(filterTypes: List<SharingFilterType>) {
        // The comparison is order-sensitive: [A, B] against [B, A] counts as a change and resets
        // the list to 20 items. An equal list returns without emitting anything.
        if (currentTabState.filterTypes.toTypedArray().contentEquals(filterTypes.toTypedArray())) {
            return
        }
        stateFlow.value = when (currentTab) {
            SharingTab.SHARED -> {
                val shared = stateFlow.value.sharingTabSate
                stateFlow.value.copy(
                    sharingTabSate = shared.copy(
                        filterTypes = filterTypes,
                        itemCount = 20
                    )
                )
            }
            SharingTab.ACCEPTED -> {
                val accepted = stateFlow.value.acceptedTabSate
                stateFlow.value.copy(
                    acceptedTabSate = accepted.copy(
                        filterTypes = filterTypes,
                        itemCount = 20
                    )
                )
            }
        }
    }

    fun setQuery(query: String) {
        // There is no equality check here, so repeating the same query still drops itemCount back
        // to 20, e.g. from 60.
        stateFlow.value = when (currentTab) {
            SharingTab.SHARED -> {
                val shared = stateFlow.value.sharingTabSate
                stateFlow.value.copy(
                    sharingTabSate = shared.copy(
                        query = query,
                        itemCount = 20
                    )
                )
            }
            SharingTab.ACCEPTED -> {
                val accepted = stateFlow.value.acceptedTabSate
                stateFlow.value.copy(
                    acceptedTabSate = accepted.copy(
                        query = query,
                        itemCount = 20
                    )
                )
            }
        }
    }

    fun setSortType(sortType: SharingSortType) {
        // Reselecting the current sort is ignored, so the list keeps the items it has already
        // loaded.
        if (currentTabState.sortType == sortType) return
        stateFlow.value = when (currentTab) {
            SharingTab.SHARED -> {
                val shared = stateFlow.value.sharingTabSate
                stateFlow.value.copy(
                    sharingTabSate = shared.copy(
                        sortType = sortType,
                        itemCount = 20
                    )
                )
            }
            SharingTab.ACCEPTED -> {
                val accepted = stateFlow.value.acceptedTabSate
                stateFlow.value.copy(
                    acceptedTabSate = accepted.copy(
                        sortType = sortType,
                        itemCount = 20
                    )
                )
            }
        }
    }

    fun loadMoreShared() {
        val shared = stateFlow.value.sharingTabSate
        val newItemCount = shared.itemCount + 20
        stateFlow.value = stateFlow.value.copy(
            sharingTabSate = shared.copy(
                itemCount = newItemCount
            )
        )
    }
}
