/*
 * Gives Moxy a new FolderOptionsView$$State on each call, which queues FolderOptionsPresenter's
 * view calls and replays them to attached views.
 */
package com.lantato.app.presentation.folder.popup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FolderOptionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `FolderOptionsView$$State`()
}
