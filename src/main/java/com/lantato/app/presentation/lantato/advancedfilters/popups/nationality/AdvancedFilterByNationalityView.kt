/*
 * Combines two parent view contracts; methods without their own strategy annotation default to
 * AddToEndSingle, which keeps the latest call for replay on attach.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.nationality

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.lantato.advancedfilters.popups.common.AdvancedFilterTypeView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AdvancedFilterByNationalityView : AdvancedFilterTypeView, BaseView
