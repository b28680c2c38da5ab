/*
 * Defines the instrument filter popup's view by joining two parent view contracts and adding
 * updateInclTypeUI. Methods without their own strategy annotation default to AddToEndSingle.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.lantato.advancedfilters.popups.common.AdvancedFilterTypeView
import com.lantato.data.db.advancedfilter.InclType
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AdvancedFilterByInstrumentView : AdvancedFilterTypeView, BaseView {

    fun updateInclTypeUI(inclType: InclType)
}
