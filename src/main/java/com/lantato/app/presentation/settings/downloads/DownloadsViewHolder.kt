/*
 * Binds one downloaded file to a list row: a title with a type icon, an info subtitle and a
 * download-state view. bindFile performs the full bind and ends with bindDownloadView, which can
 * also be called alone to refresh just the download view.
 */
package com.lantato.app.presentation.settings.downloads

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.view.DownloadFileView
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds
import com.lantato.data.ItemType
import com.lantato.data.db.LocalFile
import com.lantato.data.db.buildInfoText
import com.lantato.data.db.getWorkTitleOrTitle

class DownloadsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindFile(localFile: LocalFile) {
        with(itemView) {
            findViewById<TextView>(R.id.fileTitleTextView).text = localFile.getWorkTitleOrTitle()

            // The when is used as a value, so every ItemType needs a branch or this will not
            // compile.
            when (localFile.itemType) {
                ItemType.SCORE -> R.drawable.recent_ic_score
                ItemType.RECORDING -> R.drawable.social_ic_recording
            }.also { findViewById<TextView>(R.id.fileTitleTextView).setDrawablesRelativeWithIntrinsicBounds(it) }

            // The view's context is passed in to build the subtitle text.
            findViewById<TextView>(R.id.subtitleTextView).text = localFile.buildInfoText(context)

            bindDownloadView(localFile)
        }

    }

    fun bindDownloadView(localFile: LocalFile) {
        with(itemView) {
            findViewById<DownloadFileView>(R.id.downloadFileView).setupWith(localFile)
        }
    }

}
