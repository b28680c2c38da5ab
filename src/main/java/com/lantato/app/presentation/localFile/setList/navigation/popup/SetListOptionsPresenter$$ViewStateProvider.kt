/*
 * Gives the presenter its view state: each getViewState call returns a new
 * SetListOptionsView$$State instance.
 */
package com.lantato.app.presentation.localFile.setList.navigation.popup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SetListOptionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SetListOptionsView$$State`()
}
