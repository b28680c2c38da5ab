/*
 * Gives Moxy the view state for this presenter by building a new FilesInfoView$$State on each
 * getViewState call.
 */
package com.lantato.app.presentation.lantato.composition.popup.files

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FilesInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `FilesInfoView$$State`()
}
