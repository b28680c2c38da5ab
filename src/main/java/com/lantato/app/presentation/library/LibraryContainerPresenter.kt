/*
 * When a view attaches for the first time, asks it to show the library with the config the
 * fragment gave.
 */
package com.lantato.app.presentation.library

import com.lantato.app.presentation.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class LibraryContainerPresenter @Inject constructor() : BasePresenter<LibraryContainerView>() {

	/**
	 * Reading this before the fragment assigns it throws.
	 */
	lateinit var config: LibraryViewConfig

	override fun onFirstViewAttach() {
		viewState.showLibrary(config)
	}
}
