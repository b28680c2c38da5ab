/*
 * Fills a bookmark row with its display title and page label, and shows an added marker when the
 * bookmark is selected.
 */
package com.lantato.app.presentation.localFile.common.addLocalFileDialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lantato.app.R
import com.lantato.app.presentation.localFile.recycler.BaseScoreLikeViewHolder
import com.lantato.data.ScoreLike
import com.lantato.data.db.Bookmark
import com.lantato.data.repository.SettingsRepository

class BookmarkForAddViewHolder(
        itemView: View,
        settingsRepository: SettingsRepository
) : BaseScoreLikeViewHolder(itemView, settingsRepository) {

    override fun bind(score: ScoreLike) {
        // The cast throws ClassCastException for any ScoreLike that is not a Bookmark, so only
        // bookmark items may be bound here. After the cast, score is smart-cast to Bookmark.
        score as Bookmark

        itemView.findViewById<TextView>(R.id.titleTextView).text = score.getDisplayTitle(itemView.context)
        itemView.findViewById<TextView>(R.id.infoTextView).text = score.getPagesLabel(itemView.context)
        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
        // when the selection changes.
        itemView.findViewById<ImageView>(R.id.ivAdded).visibility = if (score.isSelected) View.VISIBLE else View.INVISIBLE
    }

}
