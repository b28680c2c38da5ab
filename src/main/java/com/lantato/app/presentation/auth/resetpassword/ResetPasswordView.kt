/*
 * Moxy view contract for the password reset screen, whose presenter drives it through these
 * commands.
 */
package com.lantato.app.presentation.auth.resetpassword

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ResetPasswordView : BaseView {

    fun showEmailError(error: String)

    /**
     * Runs once and is not replayed when the view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun successfullyResetPassword()
}
