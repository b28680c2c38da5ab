/*
 * Binds one score row in the add-local-file dialog: the work title or title, an optional info line
 * and a selected marker, followed by the base holder's shared bindScore.
 */
package com.lantato.app.presentation.localFile.common.addLocalFileDialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.presentation.localFile.recycler.BaseLocalFileViewHolder
import com.lantato.data.ScoreLike
import com.lantato.data.db.buildInfoText
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.repository.SettingsRepository

class ScoreForAddViewHolder(
    itemView: View,
    settingsRepository: SettingsRepository,
) : BaseLocalFileViewHolder(itemView, settingsRepository) {

    override fun bind(score: ScoreLike) {
        with(itemView) {
            findViewById<TextView>(R.id.titleTextView).text = score.localFile.getWorkTitleOrTitle()
            val text = score.localFile.buildInfoText(itemView.context)
            // An empty info string hides the text view, so the row shows only the title.
            findViewById<TextView>(R.id.infoTextView).isVisible = text.isNotEmpty()
            findViewById<TextView>(R.id.infoTextView).text = text

            // INVISIBLE rather than GONE keeps the marker's space, so the row layout doesn't shift
            // when selection changes.
            findViewById<ImageView>(R.id.ivAdded).visibility =
                if (score.localFile.isSelected) View.VISIBLE else View.INVISIBLE
        }
        bindScore(score.localFile)
    }

}
