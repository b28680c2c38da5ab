/*
 * Opens the sharing screen: when Moxy attaches the first view, the presenter queues
 * showSharingFragment on its view state.
 */
package com.lantato.app.presentation.sharing.container

import com.lantato.app.presentation.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class SharingContainerPresenter @Inject constructor(

) : BasePresenter<SharingContainerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showSharingFragment()
    }
}
