/*
 * View contract for the splash screen; @OneExecution gives its methods one-time command delivery.
 */
package com.lantato.app.presentation.splash

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SplashView : BaseView {

    fun showMainScreen()

    fun showAskInternetForDatabaseDialog()
}
