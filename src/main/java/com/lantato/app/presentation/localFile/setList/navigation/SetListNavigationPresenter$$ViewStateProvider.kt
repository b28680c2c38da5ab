/*
 * Gives the presenter its view state: each getViewState call returns a new
 * SetListNavigationView$$State instance.
 */
package com.lantato.app.presentation.localFile.setList.navigation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SetListNavigationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SetListNavigationView$$State`()
}
