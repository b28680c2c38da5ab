/*
 * Declares what a presenter can tell the by-instrumentation screen, on top of BaseView; the
 * strategies declared here set how each call is queued and replayed.
 */
package com.lantato.app.presentation.lantato.byinstrumentation

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Class-wide default: a newly attached view gets only the latest call of each method, unless a
 * method is annotated otherwise.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface LantatoByInstrumentationView : BaseView {

    enum class State {
        HINT_VISIBLE,
        INSTRUMENT_LIST_VISIBLE,
        EMPTY_PLACEHOLDER_VISIBLE
    }

    fun setState(state: State)
    fun setInstruments(instruments: List<String>)
    fun setSelected(instrument: String)
    fun setInstrumentProgress(progress: Boolean)
    /**
     * Overrides the default, so opening the works for an instrument happens once and is not
     * repeated on reattach.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showWorksByInstrument(instrument: String)

}
