/*
 * Hands Moxy a new SharingSharedPageView$$State on each call, to serve as the presenter's view
 * state.
 */
package com.lantato.app.presentation.sharing.shared

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SharingSharedPagePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SharingSharedPageView$$State`()
}
