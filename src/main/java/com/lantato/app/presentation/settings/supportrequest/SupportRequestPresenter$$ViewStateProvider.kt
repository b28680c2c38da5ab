/*
 * Returns a new SupportRequestView$$State on each call, which Moxy uses to queue view commands.
 */
package com.lantato.app.presentation.settings.supportrequest

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SupportRequestPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SupportRequestView$$State`()
}
