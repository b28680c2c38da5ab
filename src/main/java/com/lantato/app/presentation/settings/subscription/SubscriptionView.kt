/*
 * Declares the commands a presenter sends to the subscription settings screen through Moxy. The
 * state setters keep their latest call so it can be replayed to a reattached view, while the two
 * show commands run only once.
 */
package com.lantato.app.presentation.settings.subscription

import androidx.annotation.StringRes
import com.lantato.app.presentation.base.BaseView
import com.lantato.data.repository.subscription.SubscriptionSource
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Under this default strategy, only the last call of each command is replayed after the view is
 * recreated.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SubscriptionView : BaseView {

    fun setSubscriptionUnavailable(@StringRes reasonResId: Int)

    fun setMonthlySubscriptionState(monthlySubscriptionState: Boolean)

    fun setCancelButtonState(cancelButtonState: Boolean)

    fun setSubscriptionPrice(price: String)

    fun subscriptionDaysLeft(daysLeft: Long, isExpiring: Boolean)

    /**
     * Executed once and not kept, so a recreated view does not reopen it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGooglePlaySubscriptions()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSubscriptionSource(source: SubscriptionSource)

}
