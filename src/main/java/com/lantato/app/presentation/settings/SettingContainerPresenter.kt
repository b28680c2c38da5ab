/*
 * Tells the view to show the default settings fragment once, when the first view attaches, rather
 * than on every attach.
 */
package com.lantato.app.presentation.settings

import com.lantato.app.presentation.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class SettingContainerPresenter @Inject constructor() : BasePresenter<SettingContainerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showDefaultFragment()
    }
}
