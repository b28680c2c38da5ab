/*
 * Gives Moxy a fresh NeedEmailFacebookAuthView$$State, the view state through which the
 * presenter's viewState calls reach the view.
 */
package com.lantato.app.presentation.auth.facebook.email

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Provides the view state for [NeedEmailFacebookAuthPresenter].
 */
class `NeedEmailFacebookAuthPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `NeedEmailFacebookAuthView$$State`()
}
