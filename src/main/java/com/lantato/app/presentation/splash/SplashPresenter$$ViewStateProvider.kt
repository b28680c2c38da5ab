/*
 * Hands Moxy a new SplashView$$State on each call, to serve as the splash presenter's view state.
 */
package com.lantato.app.presentation.splash

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SplashView$$State`()
}
