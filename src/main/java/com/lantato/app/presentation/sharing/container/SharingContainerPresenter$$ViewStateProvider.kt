/*
 * Gives Moxy a new SharingContainerView$$State to serve as the presenter's viewState.
 */
package com.lantato.app.presentation.sharing.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SharingContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? = `SharingContainerView$$State`()
}
