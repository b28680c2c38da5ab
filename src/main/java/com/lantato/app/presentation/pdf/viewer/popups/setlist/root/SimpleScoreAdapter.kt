/*
 * Shows scores as rows in the valid set-list layout and routes their clicks. A row click sends its
 * position and score to the click listener from BaseSetListAdapter. A click on the download
 * control sends the score's local file to the listener set by setDownloadClickListener.
 * onBindViewHolder lets the base class bind first, then marks the selected title and adds an
 * optional third title by position.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.presentation.localFile.recycler.BaseSetListAdapter
import com.lantato.app.presentation.view.DownloadFileView
import com.lantato.core.ext.android.inflateView
import com.lantato.data.ScoreLike
import com.lantato.data.db.LocalFile
import com.lantato.data.repository.SettingsRepository
import javax.inject.Inject

class SimpleScoreAdapter @Inject constructor(
	private val settingsRepository: SettingsRepository
): BaseSetListAdapter<SimpleScoreViewHolder>() {
	/**
	 * Defaults to a no-op, so a download click before setDownloadClickListener does nothing.
	 */
	private var onItemClickListener: (LocalFile) -> Unit = { }
	/**
	 * -1 matches no position, so no title is marked selected while it stays at -1.
	 */
	private var selectedPosition: Int = -1
	private var thirdTitles: List<String> = emptyList()
	
	private fun notifyDownloadClicked(score: ScoreLike, view: View) {
		onItemClickListener(score.localFile)
	}
	
	fun setDownloadClickListener(listener: (LocalFile) -> Unit) {
		onItemClickListener = listener
	}
	
	private fun onItemClicked(position: Int, score: ScoreLike, view: View) {
		getClickListener()(position, score)
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleScoreViewHolder {
		return SimpleScoreViewHolder(
			itemView = parent.inflateView(R.layout.item_setlist_for_pdf_viewer_valid, false),
			settingsRepository = settingsRepository
		)
	}
	
	override fun onBindViewHolder(holder: SimpleScoreViewHolder, position: Int) {
		super.onBindViewHolder(holder, position)
		val score = getScoreLikes()[position]
		holder.itemView.findViewById<TextView>(R.id.titleTextView).isSelected = position == selectedPosition
		// getOrNull gives null past the end of the list (for example, position 3 with two titles),
		// which hides the line.
		val thirdTitle = thirdTitles.getOrNull(position)
		holder.itemView.findViewById<TextView>(R.id.thirdTitleTextView).apply {
			isVisible = !thirdTitle.isNullOrBlank()
			text = thirdTitle
		}
		holder.itemView.setOnClickListener { onItemClicked(position, score, it) }
		holder.itemView.findViewById<DownloadFileView>(R.id.downloadFile)
			.setOnClickListener { notifyDownloadClicked(score, it) }
	}
}
