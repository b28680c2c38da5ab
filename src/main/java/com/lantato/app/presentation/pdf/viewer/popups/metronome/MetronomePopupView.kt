/*
 * Declares the metronome popup's view calls on top of BaseView, with AddToEndSingleStrategy as the
 * default strategy for the calls declared here.
 */
package com.lantato.app.presentation.pdf.viewer.popups.metronome

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.sound.MetronomePlayerConfig
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MetronomePopupView : BaseView {

    fun updateView(isStarted: Boolean, metronomePlayerConfig: MetronomePlayerConfig)
    fun openTempoKeyboard()
    fun openAccentKeyboard()
    fun closeKeyboards()
}
