/*
 * Gives Moxy a new OmniSearchView$$State on every call, which records and forwards the presenter's
 * view calls.
 */
package com.lantato.app.presentation.omnisearch

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OmniSearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `OmniSearchView$$State`()
}
