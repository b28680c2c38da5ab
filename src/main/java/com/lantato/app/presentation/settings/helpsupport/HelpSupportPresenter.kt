/*
 * Moxy presenter for the help screen, created by Hilt with no dependencies; both overrides only
 * delegate to BasePresenter.
 */
package com.lantato.app.presentation.settings.helpsupport

import com.lantato.app.presentation.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class HelpSupportPresenter @Inject constructor() :
    BasePresenter<HelpSupportView>() {

    override suspend fun doNothing() {
        super.doNothing()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }
}
