/*
 * Gives Moxy the view state for CompositionsListPresenter. Each call returns a new, empty
 * CompositionsListView$$State.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CompositionsListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CompositionsListView$$State`()
}
