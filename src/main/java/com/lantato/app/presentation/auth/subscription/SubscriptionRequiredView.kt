/*
 * Adds three screen calls to BaseView. The setters keep their latest call for replay after a view
 * reattaches, while showUpdateProfileDialog is one-shot and is dropped once delivered.
 */
package com.lantato.app.presentation.auth.subscription

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SubscriptionRequiredView : BaseView {

    fun setLoginLayoutVisibility(visible: Boolean)

    fun setSubscriptionPrice(price: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUpdateProfileDialog()
}
