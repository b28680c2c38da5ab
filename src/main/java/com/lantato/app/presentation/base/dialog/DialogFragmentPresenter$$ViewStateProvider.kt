/*
 * Hands Moxy a new DialogFragmentContainerView$$State on each call, which records view commands
 * for replay.
 */
package com.lantato.app.presentation.base.dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DialogFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `DialogFragmentContainerView$$State`()
}
