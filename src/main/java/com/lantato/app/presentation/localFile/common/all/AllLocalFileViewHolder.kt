/*
 * Fills an item_score_recording row from a ScoreLike's localFile: title and two info lines, a
 * download view shown until the file is STORED, an optional sync-status icon at the title's end,
 * and the multi-select checkbox image. Text views are enabled or dimmed from shouldSync, inherited
 * from the base holder.
 */
package com.lantato.app.presentation.localFile.common.all

import android.view.View

import androidx.core.view.isVisible

import com.lantato.app.R
import com.lantato.app.presentation.localFile.recycler.BaseLocalFileViewHolder
import com.lantato.app.presentation.sync.syncStatusIcon
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.db.buildInfoText
import com.lantato.data.db.getInfoString
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.db.LocalFileState
import com.lantato.data.repository.SettingsRepository

import kotlinx.android.synthetic.main.item_score_recording.view.*

class AllLocalFileViewHolder(itemView: View, settingsRepository: SettingsRepository) :
    BaseLocalFileViewHolder(itemView, settingsRepository) {

    override fun bind(score: ScoreLike) = itemView.run {
        titleTextView.text = score.localFile.getWorkTitleOrTitle()
        secondTitleTextView.text = score.localFile.buildInfoText(context)
        thirdTitleTextView.text = score.localFile.getInfoString(resources)

        // All five text views, including subtitle and duration which bind does not set, follow the
        // same shouldSync result.
        setTextViewsEnabled(shouldSync(score))

        downloadFileView.isVisible =
            score.localFile.localState != LocalFileState.STORED

        // Must come after the texts are set, because visibility is read from them; blank info
        // lines are hidden.
        secondTitleTextView.isVisible = secondTitleTextView.text.isNotBlank()
        thirdTitleTextView.isVisible = !thirdTitleTextView.text.isBlank()
        bindScore(score.localFile)

        if (!FeatureFlags.disableSyncStatusIcons) {
            // Recordings show their own syncStatus; every other item type shows
            // compositeSyncStatus.
            val syncStatus = (
                when (score.localFile.itemType) {
                    ItemType.RECORDING -> score.localFile.syncStatus
                    else -> score.localFile.compositeSyncStatus
                }
            ).syncStatusIcon()

            titleTextView.setDrawablesRelativeWithIntrinsicBounds(end = syncStatus)
        }

        downloadFileView.setupWith(score.localFile)

        // Checked or unchecked image follows score.isSelected; the checkbox's visibility itself is
        // set by the adapter.
        scoreRecordingCheckbox.setImageResource(
            if (score.isSelected) R.drawable.ic_multi_select_checked
            else R.drawable.ic_multi_select_unckecked
        )
    }

    /**
     * Enables or dims the text views of the item.
     */
    private fun setTextViewsEnabled(isEnabled: Boolean) = itemView.run {
        titleTextView.isEnabled = isEnabled
        subtitleTextView.isEnabled = isEnabled
        secondTitleTextView.isEnabled = isEnabled
        thirdTitleTextView.isEnabled = isEnabled
        durationTextView.isEnabled = isEnabled
    }
}
