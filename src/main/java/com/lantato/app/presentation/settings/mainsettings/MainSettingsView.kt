/*
 * Declares the commands a presenter sends to the main settings screen, covering sync options,
 * delete-option visibility, appearance and a one-off download dialog; Moxy's view state stores
 * these calls and replays them to a view that attaches later.
 */
package com.lantato.app.presentation.settings.mainsettings

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.SyncMode
import com.lantato.data.entity.Appearance

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Every method without its own strategy keeps only its latest call for replay.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface MainSettingsView : BaseView {
    fun setSyncMode(mode: SyncMode)
    fun setSyncAllowed(syncAllowed: Boolean)
    fun setDisabledOnCellular(disabledOnCellular: Boolean)
    fun setSyncFileDownloadAutomatically(syncFileDownloadAutomatically: Boolean)
    fun setDeleteOptionsVisible(deleteOptionsVisible: Boolean)
    /**
     * Runs once and is not replayed on reattach, so the dialog does not show again.
     */
    @OneExecution
    fun showDownloadAllFilesNowDialog()

    /**
     * Keeps only its latest call and replays it on reattach, like the other setters in this interface.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setAppearance(appearance: Appearance)
}
