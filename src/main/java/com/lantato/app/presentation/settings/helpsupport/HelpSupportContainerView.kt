/*
 * View contract that adds showHelpSupportPage; @OneExecution runs each call once, then drops it.
 */
package com.lantato.app.presentation.settings.helpsupport

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface HelpSupportContainerView : BaseView {

    fun showHelpSupportPage()
}
