/*
 * Supplies a new MyProfileView$$State each time Moxy needs this presenter's view state.
 */
package com.lantato.app.presentation.settings.myprofile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyProfileView$$State`()
    }
}
