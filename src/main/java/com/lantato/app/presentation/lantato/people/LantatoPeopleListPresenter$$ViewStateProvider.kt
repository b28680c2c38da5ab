/*
 * Supplies Moxy with a fresh LantatoPeopleListView state that records and replays commands to the
 * view.
 */
package com.lantato.app.presentation.lantato.people

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LantatoPeopleListPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `LantatoPeopleListView$$State`()
	}
}
