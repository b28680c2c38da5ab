/*
 * Immutable snapshot of the sharing screen that keeps separate sort, filter and query settings for
 * each tab. activeTabState picks the settings belonging to currentTab.
 */
package com.lantato.app.presentation.sharing

data class SharingState(
    val currentTab: SharingTab = SharingTab.getDefault(),
    val sharingTabSate: SharingTabState = SharingTabState(),
    val acceptedTabSate: SharingTabState = SharingTabState()
) {
    val activeTabState: SharingTabState
        get() = when (currentTab) {
            SharingTab.SHARED -> sharingTabSate
            SharingTab.ACCEPTED -> acceptedTabSate
        }
}
