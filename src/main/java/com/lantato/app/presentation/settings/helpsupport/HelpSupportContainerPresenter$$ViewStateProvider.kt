/*
 * Gives Moxy a fresh HelpSupportContainerView$$State on each call, which then queues and forwards
 * view calls.
 */
package com.lantato.app.presentation.settings.helpsupport

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `HelpSupportContainerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `HelpSupportContainerView$$State`()
    }
}
