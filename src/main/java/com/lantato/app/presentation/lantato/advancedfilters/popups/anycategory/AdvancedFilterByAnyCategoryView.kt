/*
 * Declares the commands a Moxy presenter sends to the any-category advanced filter popup, choosing
 * which panel is shown and the inclusion type.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.lantato.advancedfilters.popups.common.AdvancedFilterTypeView
import com.lantato.data.db.advancedfilter.InclType
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each command is queued for replay when the view reattaches, and an earlier queued call of the
 * same command is dropped.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AdvancedFilterByAnyCategoryView : BaseView,
    AdvancedFilterTypeView {

    /**
     * One value is passed per setUIState call to pick the hint, the item list or the empty
     * placeholder.
     */
    enum class UIState {HINT_VISIBLE, ITEMS_LIST_VISIBLE, EMPTY_PLACEHOLDER_VISIBLE}
    fun setUIState(state: UIState)
    fun checkUIState()
    fun updateInclTypeUI(type: InclType)
}
