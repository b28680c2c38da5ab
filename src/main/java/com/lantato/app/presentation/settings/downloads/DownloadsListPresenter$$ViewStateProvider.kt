/*
 * Hands the MVP library a new DownloadsListView$$State each time it asks for a view state for
 * DownloadsListPresenter.
 */
package com.lantato.app.presentation.settings.downloads

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DownloadsListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `DownloadsListView$$State`()
}
