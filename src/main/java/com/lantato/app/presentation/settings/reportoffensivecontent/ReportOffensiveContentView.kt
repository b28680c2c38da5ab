/*
 * Declares three email and input-field calls on top of BaseView, with OneExecutionStateStrategy as
 * the default strategy; ReportOffensiveContentView$$State queues and forwards all of them.
 */
package com.lantato.app.presentation.settings.reportoffensivecontent

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ReportOffensiveContentView: BaseView {
    fun showEmailError(email: String)
    fun preFillEmail(email: String)
    fun clearInputFields()
}
