/*
 * Moxy view contract through which a presenter tells the home container to show the search
 * fragment.
 */
package com.lantato.app.presentation.home

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * With the one-execution strategy, a view that reattaches is not sent the command again.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface HomeContainerView : BaseView {
    fun showSearchFragment()
}
