/*
 * Gives the presenter a new command-queuing SearchBrowserView$$State on each getViewState call.
 */
package com.lantato.app.presentation.lantato.searchbrowser

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchBrowserPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SearchBrowserView$$State`()
}
