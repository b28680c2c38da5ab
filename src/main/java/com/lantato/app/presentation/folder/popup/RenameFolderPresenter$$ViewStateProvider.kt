/*
 * Supplies Moxy with view state: each getViewState call builds and returns a new
 * `RenameFolderView$$State` instance.
 */
package com.lantato.app.presentation.folder.popup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

internal class `RenameFolderPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `RenameFolderView$$State`()
    }
}
