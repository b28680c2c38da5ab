/*
 * Declares the view commands a Moxy presenter sends to this screen; by default, only the latest
 * call of each command is replayed when a view reattaches.
 */
package com.lantato.app.presentation.auth.link

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface NeedPasswordSocialAuthView : BaseView {

    /**
     * Overrides the default so this command runs once and is not replayed on reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateProfile()

    fun showPasswordError(password: String)

    fun setEmail(email: String)
}
