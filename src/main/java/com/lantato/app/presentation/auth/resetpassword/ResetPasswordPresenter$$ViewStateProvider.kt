/*
 * Gives Moxy a new ResetPasswordView$$State, which holds and replays commands for the view.
 */
package com.lantato.app.presentation.auth.resetpassword

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ResetPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ResetPasswordView$$State`()
}
