/*
 * Supplies Moxy with a new MainView$$State, the command queue behind MainPresenter's view.
 */
package com.lantato.app.presentation.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MainView$$State`()
}
