/*
 * Gives Moxy a new `SignUpView$$State` whenever it asks for the sign-up view state.
 */
package com.lantato.app.presentation.auth.signup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignUpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SignUpView$$State`()
}
