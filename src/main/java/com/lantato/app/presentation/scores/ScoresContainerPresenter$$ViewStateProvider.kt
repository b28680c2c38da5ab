/*
 * Returns a newly built ScoresContainerView$$State on every getViewState call; no instance is
 * shared between calls.
 */
package com.lantato.app.presentation.scores

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ScoresContainerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ScoresContainerView$$State`()
}
