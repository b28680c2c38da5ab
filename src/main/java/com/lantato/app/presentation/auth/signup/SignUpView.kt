/*
 * Declares the commands a Moxy presenter sends to the sign-up screen. By default, the view state
 * keeps the last call of each command and replays it when a view reattaches. Commands marked for
 * one execution, such as sign-in launches, navigation and dialogs, run only once and are not
 * replayed.
 */
package com.lantato.app.presentation.auth.signup

import com.lantato.app.domain.entity.DialogPrefillArgs
import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

@StateStrategyType(AddToEndSingleStrategy::class)
interface SignUpView : BaseView {

    /**
     * Because these are replayed, a recreated screen gets back the last values the presenter set.
     */
    fun setEmail(email: String)
    fun setPassword(password: String)
    fun setConfirmationPassword(confirmationPassword: String)

    fun showEmailError(email: String)
    fun showPasswordError(password: String)
    fun showConfirmPasswordError(confirmPassword: String)

    /**
     * With one-time execution, recreating the screen does not start the sign-in flow a second
     * time.
     */
    @OneExecution
    fun startGoogleSignIn()

    @OneExecution
    fun startAppleSignIn()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTermsOfService(config: SignUpConfig)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openUpdateProfileFragment()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNeedPasswordDialog()

    @OneExecution
    fun showSyncModeSelectorDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoginDialog(args: DialogPrefillArgs)

    fun setGoogleFacebookAuthVisibility(visible: Boolean)

    fun setTermsAgreeVisibility(visible: Boolean)
}
