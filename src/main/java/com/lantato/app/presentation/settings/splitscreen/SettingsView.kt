/*
 * The presenter uses this to ask the fragment for its default panes, and the command runs once
 * without being replayed on reattach.
 */
package com.lantato.app.presentation.settings.splitscreen

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface SettingsView : BaseView {

    fun showDefaultFragments()

}
