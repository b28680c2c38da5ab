/*
 * Turns a time-period filter key into its localized title from the matching TimePeriodData entry,
 * and shows the raw key when no entry matches.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod

import com.lantato.app.presentation.lantato.advancedfilters.popups.common.AdvancedFilterByItemAdapter
import com.lantato.data.entity.TimePeriodData

class AdvancedFilterByTimePeriodAdapter : AdvancedFilterByItemAdapter<String>() {

    override fun labelOf(item: String): String {
        // A null context also falls back to the key, because the mapped title is null.
        return TimePeriodData.values()
            .filter { it.advancedFilterKey == item }
            .map { context?.getString(it.titleRes) }
            .firstOrNull()
            ?: item
    }

}
