/*
 * Supplies Moxy with a fresh LanguageView$$State each time this presenter's view state is needed.
 */
package com.lantato.app.presentation.settings.language

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LanguagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LanguageView$$State`()
    }
}
