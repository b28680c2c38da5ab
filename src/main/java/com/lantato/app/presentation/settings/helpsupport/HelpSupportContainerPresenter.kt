/*
 * Presenter with no state of its own: onFirstViewAttach runs once per presenter instance and asks
 * the view to show the help page.
 */
package com.lantato.app.presentation.settings.helpsupport

import com.lantato.app.presentation.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class HelpSupportContainerPresenter @Inject constructor() : BasePresenter<HelpSupportContainerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showHelpSupportPage()
    }
}
