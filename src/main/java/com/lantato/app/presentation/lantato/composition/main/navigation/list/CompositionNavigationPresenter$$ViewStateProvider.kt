/*
 * Each getViewState call returns a new CompositionNavigationView$$State, which queues the
 * presenter's view calls and replays them to attached views.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CompositionNavigationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CompositionNavigationView$$State`()
}
