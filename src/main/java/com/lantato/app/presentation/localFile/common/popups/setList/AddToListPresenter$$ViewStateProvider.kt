/*
 * Returns a new AddToListView$$State each time Moxy calls getViewState.
 */
package com.lantato.app.presentation.localFile.common.popups.setList

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddToListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AddToListView$$State`()
}
