/*
 * Gives Moxy a new BookmarksPopupView$$State on each getViewState call, to serve as the
 * presenter's view state.
 */
package com.lantato.app.presentation.pdf.viewer.popups.bookmarks

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BookmarksPopupPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `BookmarksPopupView$$State`()
}
