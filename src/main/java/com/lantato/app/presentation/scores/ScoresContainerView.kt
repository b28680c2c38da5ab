/*
 * Moxy view contract that lets a presenter show scores described by a library view configuration.
 */
package com.lantato.app.presentation.scores

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.library.LibraryViewConfig

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Commands run once and are not replayed when the view reattaches.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ScoresContainerView : BaseView {

    fun showScores(config: LibraryViewConfig)

}
