/*
 * Moxy view contract through which a presenter pushes advanced filter lists, progress, selection
 * and mode, plus one-time navigation and dialog commands.
 */
package com.lantato.app.presentation.lantato.advancedfilters

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.advancedfilter.AdvancedFilter
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * By default each command replaces its previous call in the view state, so a reattached view
 * replays only the latest value.
 */
@AddToEndSingle
interface LantatoAdvancedFiltersView : BaseView {
    enum class Mode {
        EDIT,
        VIEW
    }

    fun setAdvancedFilters(filters: List<AdvancedFilter>)
    fun setAdvancedFilterProgress(progress: Boolean)
    fun setSelected(selectedId: Long)
    fun applyMode(mode: Mode)
    /**
     * Runs once and is not replayed when the view reattaches.
     */
    @OneExecution
    fun showWorksByAdvancedFilter(filterId: Long)
    @OneExecution
    fun showPeopleByAdvancedFilter(filterId: Long)
    @OneExecution
    fun showAddFilterDialog(config: LantatoAdvancedFiltersConfig)
}
