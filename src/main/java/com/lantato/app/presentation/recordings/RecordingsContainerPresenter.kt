/*
 * Holds the library config set by the fragment and, on first view attach, tells the view to show
 * recordings with it.
 */
package com.lantato.app.presentation.recordings

import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.library.LibraryViewConfig
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class RecordingsContainerPresenter @Inject constructor() : BasePresenter<RecordingsContainerView>() {
    lateinit var config: LibraryViewConfig

    override fun onFirstViewAttach() {
        viewState.showRecordings(config)
    }

}
