/*
 * Each getViewState call returns a new AddSetListToListView$$State instance, which Moxy uses as
 * the presenter's view state.
 */
package com.lantato.app.presentation.localFile.common.addSetListDialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddSetListToListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AddSetListToListView$$State`()
}
