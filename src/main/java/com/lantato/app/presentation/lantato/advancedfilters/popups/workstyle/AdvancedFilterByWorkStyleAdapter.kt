/*
 * Labels work-style filter keys with their localized titles in the shared selectable list.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle

import com.lantato.app.presentation.lantato.advancedfilters.popups.common.AdvancedFilterByItemAdapter
import com.lantato.data.entity.WorkStyle

class AdvancedFilterByWorkStyleAdapter :
    AdvancedFilterByItemAdapter<String>() {

    /**
     * Takes the first WorkStyle with a matching key; if no key matches or the context is null, the
     * key itself is returned.
     */
    override fun labelOf(item: String): String =
        WorkStyle.getAll().filter{
            it.advancedFilterKey == item
        }.map {
            context?.getString(it.titleRes)
        }.firstOrNull() ?: item
}
