/*
 * Supplies Moxy with a new ScoreInfoView$$State each time this presenter's view state is
 * requested.
 */
package com.lantato.app.presentation.scores.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ScoreInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ScoreInfoView$$State`()
}
