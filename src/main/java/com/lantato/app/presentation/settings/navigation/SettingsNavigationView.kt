/*
 * Moxy view contract for settings navigation, where the latest selection and logout-button
 * visibility are replayed to a reattached view, while each open or show command runs only once.
 */
package com.lantato.app.presentation.settings.navigation

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Applies to every method below that lacks its own strategy annotation.
 */
@OneExecution
interface SettingsNavigationView : BaseView {
    @AddToEndSingle
    fun changeSelection(row: Int, column: Int)

    @AddToEndSingle
    fun setLogOutButtonVisibility(visible: Boolean)

    fun openMainSettings()
    fun openMyProfile()
    fun openDownloads()
    fun openLanguageSettings()
    fun showAboutApp()
    fun openHelpSupport()
    fun openFeatureRequest()
    fun openNotifications()
}
