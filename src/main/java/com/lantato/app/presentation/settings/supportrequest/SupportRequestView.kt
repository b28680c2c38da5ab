/*
 * Declares the support-request screen's own view methods on top of BaseView, each defaulting to
 * one-time delivery through OneExecutionStateStrategy.
 */
package com.lantato.app.presentation.settings.supportrequest

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface SupportRequestView : BaseView {

    fun showEmailError(text: String)
    fun preFillEmail(email: String)
    fun clearInputFields()
}
