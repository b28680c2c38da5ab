/*
 * Binds one score or bookmark into the valid set-list row, looking its views up by id. The title
 * comes from getWorkTitleOrTitle. The second line shows the built info, with a bookmark icon for
 * Bookmark items. The download control is hidden once the local file is STORED. The enabled state
 * comes from shouldSync and the rest of the file binding from bindScore, both inherited from
 * BaseLocalFileViewHolder.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.presentation.localFile.recycler.BaseLocalFileViewHolder
import com.lantato.app.presentation.sync.syncStatusIcon
import com.lantato.app.presentation.view.DownloadFileView
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.buildInfo
import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.repository.SettingsRepository

class SimpleScoreViewHolder(
	itemView: View,
	settingsRepository: SettingsRepository
): BaseLocalFileViewHolder(itemView, settingsRepository) {
	private fun setTitlesEnabled(isEnabled: Boolean) {
		itemView.findViewById<TextView>(R.id.titleTextView).isEnabled = isEnabled
		itemView.findViewById<TextView>(R.id.secondTitleTextView).isEnabled = isEnabled
		itemView.findViewById<TextView>(R.id.thirdTitleTextView).isEnabled = isEnabled
	}
	
	override fun bind(score: ScoreLike) {
		itemView.findViewById<TextView>(R.id.titleTextView).text = score.localFile.getWorkTitleOrTitle()
		val info = score.buildInfo(itemView.context)
		itemView.findViewById<TextView>(R.id.secondTitleTextView).apply {
			isVisible = info.isNotBlank()
			text = score.buildInfo(itemView.context)
			setDrawablesRelativeWithIntrinsicBounds(
				start = if (score is Bookmark) R.drawable.ic_def_bookmark_grey else 0
			)
		}
		val isStored = score.localFile.localState == LocalFileState.STORED
		setTitlesEnabled(shouldSync(score))
		itemView.findViewById<DownloadFileView>(R.id.downloadFile).isGone = isStored
		bindScore(score.localFile)
		// When the flag is set, the title's end icon is left untouched. Recordings use their own
		// syncStatus, and other item types use compositeSyncStatus.
		if (!FeatureFlags.disableSyncStatusIcons) {
			val statusForIcon = if (score.localFile.itemType == ItemType.RECORDING)
				score.localFile.syncStatus else score.localFile.compositeSyncStatus
			itemView.findViewById<TextView>(R.id.titleTextView).setDrawablesRelativeWithIntrinsicBounds(
				end = statusForIcon.syncStatusIcon())
		}
		itemView.findViewById<DownloadFileView>(R.id.downloadFile)
			.setupWith(score.localFile)
	}
}
