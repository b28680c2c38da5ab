/*
 * Binds an item_bookmark row: the bookmark's display title, its pages label, dimming from
 * shouldSync and the multi-select checkbox image.
 */
package com.lantato.app.presentation.localFile.common.all

import android.view.View

import com.lantato.app.R
import com.lantato.app.presentation.localFile.recycler.BaseScoreLikeViewHolder
import com.lantato.data.ScoreLike
import com.lantato.data.db.Bookmark
import com.lantato.data.repository.SettingsRepository

import kotlinx.android.synthetic.main.item_bookmark.view.*

class BookmarkViewHolder(itemView: View, settingsRepository: SettingsRepository) :
    BaseScoreLikeViewHolder(itemView, settingsRepository) {

    override fun bind(score: ScoreLike) = itemView.run {
        // Throws ClassCastException for any non-Bookmark; the adapter creates this holder only for
        // view type 1.
        val bookmark = score as Bookmark
        titleTextView.text = bookmark.getDisplayTitle(context)
        secondTitleTextView.text = bookmark.getPagesLabel(context)

        setTitlesEnabled(shouldSync(score))

        // Only the image is chosen here; the adapter controls whether the checkbox is visible.
        bookmarkCheckbox.setImageResource(
            if (score.isSelected) R.drawable.ic_multi_select_checked
            else R.drawable.ic_multi_select_unckecked
        )
    }

    /**
     * Enables or dims the title text views of the item.
     */
    private fun setTitlesEnabled(isEnabled: Boolean) = itemView.run {
        titleTextView.isEnabled = isEnabled
        secondTitleTextView.isEnabled = isEnabled
    }
}
