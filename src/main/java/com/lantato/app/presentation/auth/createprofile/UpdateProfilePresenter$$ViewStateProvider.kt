/*
 * Hands Moxy a fresh UpdateProfileView state whenever this presenter needs a view state.
 */
package com.lantato.app.presentation.auth.createprofile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UpdateProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `UpdateProfileView$$State`()
	}
}
