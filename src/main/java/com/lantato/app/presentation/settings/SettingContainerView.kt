/*
 * With the one-execution strategy, Moxy runs showDefaultFragment once and does not replay it to a
 * reattached view.
 */
package com.lantato.app.presentation.settings

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface SettingContainerView : BaseView {

    fun showDefaultFragment()
}
