/*
 * Declares the score info screen's view calls beyond BaseView, which ScoreInfoView$$State queues
 * and forwards to attached views.
 */
package com.lantato.app.presentation.scores.info

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.MetadataField
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * AddToEndSingle makes AddToEndSingleStrategy the default for these methods, matching their
 * commands in ScoreInfoView$$State.
 */
@AddToEndSingle
interface ScoreInfoView : BaseView {

    fun updateList(metadataFields: List<MetadataField>)

    fun changeEditMode(editMode: Boolean)

    fun setSaveButtonEnabled(enabled: Boolean)

    fun setEditButtonVisible(visible: Boolean)

    fun setLANTATOPageAvailable(available: Boolean)

    fun showDuplicatedKeysWarningDialog(duplicatedFields: List<MetadataField>)
}
