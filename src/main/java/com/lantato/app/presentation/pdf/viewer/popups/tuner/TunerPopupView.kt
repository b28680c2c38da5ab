/*
 * Commands a presenter sends to the tuner popup: transpose, temperament, frequency, tuner results
 * and a one-shot microphone-in-use dialog.
 */
package com.lantato.app.presentation.pdf.viewer.popups.tuner

import com.lantato.app.domain.TunerResult
import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.music.MusicTemperament
import com.lantato.data.entity.music.Transpose
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy keeps only each method's latest call and replays it when the view reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface TunerPopupView : BaseView {

    fun setTranspose(transpose: Transpose)
    fun setTemperament(temperament: MusicTemperament)
    fun setFrequency(frequency: Int)
    fun updateTunerResult(tunerResult: TunerResult)

    /**
     * Runs once and is not replayed, so the dialog won't reappear after reattaching.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMicrophoneInUseDialog()

}
