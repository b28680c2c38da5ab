/*
 * Declares the commands a presenter sends to a screen for editing a list of metadata fields: list
 * refresh, tag controls, a counter, navigation and save buttons, and closing the dialog.
 */
package com.lantato.app.presentation.library.fileimport

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.MetadataField
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy keeps only the latest call of each command in the view state and replays it when the view
 * reattaches, so a recreated screen shows current values.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ImportMetadataEditView : BaseView {
    fun updateList(list: List<MetadataField>)
    fun updateControls(allowTag: Boolean)
    fun updateCounterView(count: Int, allCount: Int)
    fun setNextButtonEnabled(enable: Boolean)
    fun setPrevButtonEnabled(enable: Boolean)
    fun setSaveButtonEnabled(enable: Boolean)
    fun closeDialog()
}
