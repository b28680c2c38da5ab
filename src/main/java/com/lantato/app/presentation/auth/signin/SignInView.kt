/*
 * Commands a presenter sends to the sign-in screen through Moxy's view state, which records them
 * and replays them to a reattached view according to each method's strategy.
 */
package com.lantato.app.presentation.auth.signin

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

/**
 * By default, only the latest call of each command is kept and replayed. Navigation, dialogs and
 * keyboard hiding override this to run once and are not repeated.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SignInView: BaseView {
    fun showPasswordError(message: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openUpdateProfileFragment()
    fun showEmailError(message: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNeedEmailDialog()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNeedPasswordDialog()
    fun prefillEmail(email: String)
    fun setGoogleFacebookAuthVisibility(isVisible: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideKeyboard()

    /**
     * Moxy's alias for the one-execution strategy used above.
     */
    @OneExecution
    fun showSyncModeSelectorDialog()
    fun setAccountExistsInfoVisibility(isVisible: Boolean)
}
