/*
 * Holds the page list's search query, sort order, popular-only flag and per-filter state in one
 * serializable object, so a popup can edit it in place and return it, with filters kept unique by
 * id.
 */
package com.lantato.app.presentation.lantato.pages.filter

import com.lantato.core.ext.common.booleanToInt
import com.lantato.data.db.PageFilter
import java.io.Serializable
import javax.inject.Inject

class PageFiltersBundle @Inject constructor() : Serializable {

    var query = ""
    var sortType = PageSortType.TITLE_AZ
    var popularOnly = false
    val filters = arrayListOf<PageFilter>()

    val countActiveFilters get() = filters.count { it.isEnabled } + popularOnly.booleanToInt()

    fun addOrReplaceFilter(pageFilter: PageFilter) {
        val index = filters.indexOfFirst { it.id == pageFilter.id }
        if (index != -1) {
            filters[index] = pageFilter
        } else {
            filters.add(pageFilter)
        }
    }
}
