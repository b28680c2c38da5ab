/*
 * Gives Moxy the view state for AdvancedFilterByAnyCategoryPresenter; each call returns a new,
 * empty AdvancedFilterByAnyCategoryView$$State with its own queue.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdvancedFilterByAnyCategoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AdvancedFilterByAnyCategoryView$$State`()
}
