/*
 * View contract through which a presenter asks the screen to show the library for a given
 * configuration.
 */
package com.lantato.app.presentation.library

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy runs each command once and does not replay it when the view reattaches.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface LibraryContainerView : BaseView {
    fun showLibrary(config: LibraryViewConfig)
}
