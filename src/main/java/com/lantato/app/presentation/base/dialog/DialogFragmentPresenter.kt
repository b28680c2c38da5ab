/*
 * Forwards progress visibility to the Moxy view state, which passes it to attached views.
 */
package com.lantato.app.presentation.base.dialog

import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class DialogFragmentPresenter : MvpPresenter<DialogFragmentContainerView>() {

    fun showProgress(visible: Boolean) {
        viewState.showProgress(visible)
    }

}
