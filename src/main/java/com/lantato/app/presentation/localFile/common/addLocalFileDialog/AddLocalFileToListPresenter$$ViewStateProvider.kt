/*
 * Each getViewState call returns a new AddLocalFileToSetListView$$State instance, which Moxy uses
 * as the presenter's view state.
 */
package com.lantato.app.presentation.localFile.common.addLocalFileDialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddLocalFileToListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AddLocalFileToSetListView$$State`()
}
