/*
 * Presenter with no dependencies that tells the view to show the search screen when Moxy first
 * attaches a view.
 */
package com.lantato.app.presentation.home

import com.lantato.app.presentation.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class HomeContainerPresenter @Inject constructor(
	) : BasePresenter<HomeContainerView>() {
    
    override fun onFirstViewAttach() {
    	super.onFirstViewAttach()
        viewState.showSearchFragment()
    }
}
