/*
 * Supplies the view state by building a new LibraryView$$State object on every getViewState call.
 */
package com.lantato.app.presentation.library

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LibraryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `LibraryView$$State`()
}
