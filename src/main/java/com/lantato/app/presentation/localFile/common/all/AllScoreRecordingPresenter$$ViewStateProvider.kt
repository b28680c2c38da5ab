/*
 * Each getViewState call returns a new AllScoreRecordingView$$State, which queues commands and
 * replays them to attached views.
 */
package com.lantato.app.presentation.localFile.common.all

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AllScoreRecordingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AllScoreRecordingView$$State`()
}
