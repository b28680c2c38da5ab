/*
 * Gives Moxy a fresh NeedPasswordSocialAuthView$$State each time the presenter needs a view state.
 */
package com.lantato.app.presentation.auth.link

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NeedPasswordSocialAuthPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `NeedPasswordSocialAuthView$$State`()
    }

}
