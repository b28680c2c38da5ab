/*
 * Adds an email error and a profile update to BaseView; calls replay only their latest state
 * unless marked otherwise.
 */
package com.lantato.app.presentation.auth.facebook.email

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface NeedEmailFacebookAuthView : BaseView {

    fun showEmailError(email: String)

    /**
     * Runs once instead of being replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateProfile()
}
