/*
 * Has no dependencies; on the first view attach it only asks the view to show its default
 * fragments.
 */
package com.lantato.app.presentation.settings.splitscreen

import com.lantato.app.presentation.base.BasePresenter
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class SettingsPresenter @Inject constructor(

) : BasePresenter<SettingsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showDefaultFragments()
    }

}
