/*
 * Lists eight eras, each with a numeric id, a display order, a filter key text and a string
 * resource for its title.
 */
package com.lantato.data.entity

import androidx.annotation.StringRes

import com.lantato.data.R

enum class TimePeriodData(
    val id: Long,
    val order: Int,
    val advancedFilterKey: String,
    @StringRes val titleRes: Int,
) {
    ANCIENT(190191, 0, "People from the Ancient era", R.string.ancient),
    MEDIEVAL(190197, 1, "People from the Medieval era", R.string.medieval),
    RENAISSANCE(190205, 2, "People from the Renaissance era", R.string.renaissance),
    BAROQUE(190199, 3, "People from the Baroque era", R.string.baroque),
    CLASSICAL(190200, 4, "People from the Classical era", R.string.classical),
    ROMANTIC(190206, 5, "People from the Romantic era", R.string.romantic),
    EARLY20TH(190201, 6, "People from the Early 20th century era", R.string.early_twentiethcentury),
    MODERN(190203, 7, "People from the Modern era", R.string.modern);

    companion object {
        /**
         * Keeps declaration order, which here matches each entry's order field from 0 to 7.
         */
        val values = enumValues<TimePeriodData>().toList()

        /**
         * Linear search over the eight entries; returns null when no entry has the id, for example
         * findById(0).
         */
        fun findById(id: Long): TimePeriodData? = values.firstOrNull { it.id == id }
    }
}
