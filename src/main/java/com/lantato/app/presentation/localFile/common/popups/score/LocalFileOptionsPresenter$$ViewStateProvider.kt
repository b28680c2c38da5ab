/*
 * Returns a new LocalFileOptionsView$$State on every getViewState call, so each caller gets its
 * own command queue.
 */
package com.lantato.app.presentation.localFile.common.popups.score

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LocalFileOptionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `LocalFileOptionsView$$State`()
}
