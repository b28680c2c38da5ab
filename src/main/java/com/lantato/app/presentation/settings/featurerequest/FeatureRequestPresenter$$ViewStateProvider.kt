/*
 * Each getViewState call builds a new FeatureRequestView$$State, which Moxy uses as the
 * presenter's view state.
 */
package com.lantato.app.presentation.settings.featurerequest

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FeatureRequestPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `FeatureRequestView$$State`()
}
