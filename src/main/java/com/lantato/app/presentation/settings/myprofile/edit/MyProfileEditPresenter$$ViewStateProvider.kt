/*
 * Gives Moxy a new MyProfileEditView$$State on each getViewState call, to serve as the presenter's
 * view state.
 */
package com.lantato.app.presentation.settings.myprofile.edit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyProfileEditPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MyProfileEditView$$State`()
}
