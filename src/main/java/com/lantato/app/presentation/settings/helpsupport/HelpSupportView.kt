/*
 * Declares the help and support screen's view contract, adding three calls to BaseView's.
 */
package com.lantato.app.presentation.settings.helpsupport

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface HelpSupportView : BaseView {
    fun openSupportRequest()
    fun openReportOffensiveContent()
    fun openDebuggingInformation()
}
