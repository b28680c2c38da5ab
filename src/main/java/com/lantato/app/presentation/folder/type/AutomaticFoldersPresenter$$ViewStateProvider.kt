/*
 * Gives Moxy a new AutomaticFoldersView$$State on each getViewState call, and that object queues
 * and replays the view's commands.
 */
package com.lantato.app.presentation.folder.type

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AutomaticFoldersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AutomaticFoldersView$$State`()
}
