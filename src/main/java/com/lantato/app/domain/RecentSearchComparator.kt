/*
 * Orders search results by searchDate, newest first.
 */
package com.lantato.app.domain

import com.lantato.data.db.SearchResult

internal class RecentSearchComparator : Comparator<SearchResult> {
    override fun compare(lhs: SearchResult, rhs: SearchResult): Int {
        // The swapped arguments reverse the order, so null dates sort last.
        return compareValues(rhs.searchDate, lhs.searchDate);
    }
}
