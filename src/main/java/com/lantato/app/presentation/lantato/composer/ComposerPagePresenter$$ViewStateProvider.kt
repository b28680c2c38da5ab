/*
 * Gives Moxy a new ComposerPageView$$State that queues and replays the composer presenter's view
 * commands.
 */
package com.lantato.app.presentation.lantato.composer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ComposerPagePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ComposerPageView$$State`()
}
