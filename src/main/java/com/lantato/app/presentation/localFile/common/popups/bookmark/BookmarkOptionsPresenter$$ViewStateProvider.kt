/*
 * Supplies Moxy with a new BookmarkOptionsView$$State on every call when BookmarkOptionsPresenter
 * needs its view state.
 */
package com.lantato.app.presentation.localFile.common.popups.bookmark

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BookmarkOptionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `BookmarkOptionsView$$State`()
}
