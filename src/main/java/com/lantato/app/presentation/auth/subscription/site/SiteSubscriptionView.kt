/*
 * Moxy view contract whose single command passes a User to the view to begin a subscription.
 */
package com.lantato.app.presentation.auth.subscription.site

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.User
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * AddToEndSingleStrategy keeps only the latest startSubscription call in the view state, so a
 * reattached view replays just that one.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SiteSubscriptionView : BaseView {

    fun startSubscription(user: User)

}
