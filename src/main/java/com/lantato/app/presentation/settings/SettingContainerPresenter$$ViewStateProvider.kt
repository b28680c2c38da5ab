/*
 * Supplies a new SettingContainerView$$State per getViewState call, each with its own command
 * queue.
 */
package com.lantato.app.presentation.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingContainerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SettingContainerView$$State`()
}
