/*
 * Supplies Moxy with a new MoveToFolderView$$State whenever a view state is requested for the
 * presenter.
 */
package com.lantato.app.presentation.folder.popup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MoveToFolderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MoveToFolderView$$State`()
    }
}
