/*
 * Each getViewState call builds a new CreateNewListView$$State, which queues view commands between
 * presenter and views.
 */
package com.lantato.app.presentation.localFile.setList.createNew

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateNewListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CreateNewListView$$State`()
}
