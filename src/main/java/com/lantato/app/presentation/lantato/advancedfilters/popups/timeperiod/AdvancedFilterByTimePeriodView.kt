/*
 * Merges the shared filter-type view contract with the base view into one Moxy view interface,
 * adding no methods of its own.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.lantato.advancedfilters.popups.common.AdvancedFilterTypeView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * With AddToEndSingleStrategy, Moxy keeps only the latest call of each command and replays it when
 * a view reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AdvancedFilterByTimePeriodView : AdvancedFilterTypeView, BaseView
