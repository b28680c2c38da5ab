/*
 * A base row holder that subclasses bind to a ScoreLike. shouldSync is true for a stored non-score
 * file that is unshared, or shared while the settings repository's sync mode is not NONE.
 */
package com.lantato.app.presentation.localFile.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantato.data.ScoreLike
import com.lantato.data.SyncMode
import com.lantato.data.repository.SettingsRepository

/**
 * Base class for view holder
 */
abstract class BaseScoreLikeViewHolder(itemView: View, private val settingsRepository: SettingsRepository) :
    RecyclerView.ViewHolder(itemView) {

    abstract fun bind(scoreLike: ScoreLike)

    fun shouldSync(scoreLike: ScoreLike): Boolean {
        val file = scoreLike.localFile
        return file.isStoredNonScore && (!file.isShared || settingsRepository.syncMode != SyncMode.NONE)
    }
}
