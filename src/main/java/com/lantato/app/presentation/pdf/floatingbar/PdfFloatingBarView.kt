/*
 * Declares the floating bar view on top of BaseView, adding UI state updates and bar translation.
 */
package com.lantato.app.presentation.pdf.floatingbar

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.pdf.floatingbar.coordinates.BottomBarZone
import com.lantato.app.presentation.pdf.floatingbar.coordinates.FloatingBarZone
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Interface default strategy: both methods declared here keep only their latest call for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PdfFloatingBarView : BaseView {
    fun updateFloatingBarUiState(state: FloatingBarUIState)
    fun translateFloatingBar(zone: FloatingBarZone, bottomBarZone: BottomBarZone)
}
