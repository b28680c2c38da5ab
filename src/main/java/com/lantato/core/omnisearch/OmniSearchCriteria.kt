/*
 * Parameters passed to every OmniSearchEngine call; only query and section are required, the rest
 * default to limit 10, no excluded ids and zero counts.
 */
package com.lantato.core.omnisearch

data class OmniSearchCriteria(
    val query: String,
    val section: OmniSearchSection,
    val limit: Long = 10,
    val excludedIds: Set<Long> = setOf(),
    val numberOfPopularItems: Long = 0,
    val numberOfDisplayedItems: Long = 0
)
