/*
 * Hands Moxy a new AllAutomaticFoldersView$$State on each call, the command queue between the
 * presenter and its attached views.
 */
package com.lantato.app.presentation.folder.all

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AllAutomaticFoldersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AllAutomaticFoldersView$$State`()
}
