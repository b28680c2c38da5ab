/*
 * Fills one recycled row of the set-list or playlist with a `SetList`'s name, sync-status icon,
 * info text, sharer subtitle, list-type icon and multi-select checkbox. Shared lists get their
 * text greyed out when the sync mode is `NONE`.
 */
package com.lantato.app.presentation.localFile.setList.navigation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.sync.syncStatusIcon
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds
import com.lantato.data.SyncMode
import com.lantato.data.db.SetList
import com.lantato.data.repository.SettingsRepository

class SetPlayListViewHolder(itemView: View, private val settingsRepository: SettingsRepository) :
        RecyclerView.ViewHolder(itemView) {

    /**
     * Only the three text views change state; the icon and the checkbox keep their look.
     */
    private fun setTextViewsEnabled(enabled: Boolean) = with(itemView) {
        findViewById<TextView>(R.id.tvSetListName).isEnabled = enabled
        findViewById<TextView>(R.id.infoTextView).isEnabled = enabled
        findViewById<TextView>(R.id.subtitleTextView).isEnabled = enabled
    }

    fun bind(setList: SetList) {
        with(itemView) {
            findViewById<TextView>(R.id.tvSetListName).text = setList.name
            (findViewById(R.id.tvSetListName) as TextView).setDrawablesRelativeWithIntrinsicBounds(end = setList.syncStatus.syncStatusIcon())
            (findViewById(R.id.infoTextView) as TextView).text = setList.buildInfo(context)

            // Both branches set the subtitle text and its drawables, because a recycled holder
            // would otherwise keep the previous row's sharer and people icon.
            if (setList.isShared) {
                (findViewById(R.id.subtitleTextView) as TextView).text = "(${setList.sharedBy})"
                (findViewById(R.id.subtitleTextView) as TextView).setDrawablesRelativeWithIntrinsicBounds(start = R.drawable.ic_people_blue)
            } else {
                (findViewById(R.id.subtitleTextView) as TextView).text = ""
                (findViewById(R.id.subtitleTextView) as TextView).setDrawablesRelativeWithIntrinsicBounds()
            }

            findViewById<ImageView>(R.id.ivIcon).setImageResource(setList.listType.listIcon)

            // The checkbox image is set on every bind, whatever the mode, and follows
            // `isSelected`.
            findViewById<ImageView>(R.id.checkbox).setImageResource(
                if (setList.isSelected) R.drawable.ic_multi_select_checked
                else R.drawable.ic_multi_select_unckecked
            )

            // A shared list is enabled only while a sync mode other than `NONE` is set; the user's
            // own lists are always enabled.
            val enableItem = if (setList.isShared) {
                settingsRepository.syncMode != SyncMode.NONE
            } else true

            setTextViewsEnabled(enableItem)
        }
    }
}
