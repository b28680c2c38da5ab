/*
 * Search outcome: elapsed time in took, the matching Searchable hits, and the section searched.
 */
package com.lantato.core.omnisearch

import com.lantato.data.Searchable

data class OmniSearchResult(
    val took: Long,
    val hits: List<Searchable>,
    val section: OmniSearchSection
) {

    companion object {

        /**
         * Zero time and no hits, but keeps the section so callers still know which section came
         * back empty.
         */
        fun empty(section: OmniSearchSection) = OmniSearchResult(
            took = 0,
            hits = listOf(),
            section = section
        )

    }

}
