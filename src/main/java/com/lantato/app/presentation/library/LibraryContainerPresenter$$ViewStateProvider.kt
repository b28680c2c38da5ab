/*
 * Gives Moxy LibraryContainerView$$State, the object the presenter's viewState calls go through.
 */
package com.lantato.app.presentation.library

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LibraryContainerPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> =
		`LibraryContainerView$$State`()
}
