/*
 * Holds one sharing tab's search query, filters, sort type and item count as read-only values,
 * each with a default.
 */
package com.lantato.app.presentation.sharing

data class SharingTabState(
    val query: String = "",
    val filterTypes: List<SharingFilterType> = SharingFilterType.getDefaultFilterTypes(),
    val sortType: SharingSortType = SharingSortType.getDefault(),
    val itemCount: Int = QUERY_LIMIT
) {
    companion object {
        private const val QUERY_LIMIT = 40
    }
}
