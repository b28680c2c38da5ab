/*
 * Gives Moxy a new ReportOffensiveContentView$$State whenever a ReportOffensiveContentPresenter
 * needs its view state.
 */
package com.lantato.app.presentation.settings.reportoffensivecontent

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReportOffensiveContentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ReportOffensiveContentView$$State`()
}
