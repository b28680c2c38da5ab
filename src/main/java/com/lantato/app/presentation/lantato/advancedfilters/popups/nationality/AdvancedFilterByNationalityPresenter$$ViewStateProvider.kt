/*
 * Gives Moxy a new view-state object for the nationality presenter, which records view commands
 * and replays them to attached views.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.nationality

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdvancedFilterByNationalityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AdvancedFilterByNationalityView$$State`()
}
