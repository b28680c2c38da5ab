/*
 * Declares three feature-request screen calls on top of BaseView; the annotation makes each
 * command run once, then leave the queue.
 */
package com.lantato.app.presentation.settings.featurerequest

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface FeatureRequestView : BaseView {
    fun showEmailError(email: String)
    fun preFillEmail(email: String)
    fun clearInputFields()
}
