/*
 * Shows the scores library once, on first view attach, using the config the fragment assigns to it
 * beforehand.
 */
package com.lantato.app.presentation.scores

import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.library.LibraryViewConfig
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ScoresContainerPresenter @Inject constructor() : BasePresenter<ScoresContainerView>() {

    lateinit var config: LibraryViewConfig

    override fun onFirstViewAttach() {
        viewState.showScores(config)
    }
}
