/*
 * Gives Moxy a new, empty RecordingsContainerView$$State each time this presenter's view state is
 * requested.
 */
package com.lantato.app.presentation.recordings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RecordingsContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RecordingsContainerView$$State`()
    }
}
