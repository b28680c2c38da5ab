/*
 * Bundles a filter type with an index, a description and a count.
 */
package com.lantato.data.db.advancedfilter

data class AdvancedFilterTypeItem(
    val type: AdvancedFilterType,
    val indexInGroup: Int,
    val description: String,
    val numberOfItem: Int
)
