/*
 * Merges the shared filter-type view contract and the base view into one Moxy view interface.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.worktype

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.lantato.advancedfilters.popups.common.AdvancedFilterTypeView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy keeps only the latest call of each view method and replays it to a view when the view
 * reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AdvancedFilterByWorkTypeView : AdvancedFilterTypeView, BaseView
