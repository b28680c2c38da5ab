/*
 * Supplies Moxy with the view state for SignInPresenter by building a new SignInView$$State on
 * each getViewState call.
 */
package com.lantato.app.presentation.auth.signin

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignInPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SignInView$$State`()
}
