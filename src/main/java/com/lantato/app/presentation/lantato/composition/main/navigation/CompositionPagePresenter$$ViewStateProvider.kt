/*
 * Hands Moxy the view state that queues CompositionPageView calls for replay.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CompositionPagePresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new, empty state.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `CompositionPageView$$State`()
}
