/*
 * Declares the view contract for the work-style filter popup by joining two shared view
 * interfaces.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.lantato.advancedfilters.popups.common.AdvancedFilterTypeView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own strategy annotation default to AddToEndSingleStrategy.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AdvancedFilterByWorkStyleView : AdvancedFilterTypeView, BaseView
