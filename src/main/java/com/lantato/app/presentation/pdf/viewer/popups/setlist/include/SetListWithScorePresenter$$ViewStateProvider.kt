/*
 * Each getViewState call returns a newly built SetListWithScoreView$$State with its own command
 * queue.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.include

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SetListWithScorePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SetListWithScoreView$$State`()
}
