package com.lantato.app.presentation.settings.downloads

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.view.DownloadFileView
import com.lantato.core.ext.android.createAsyncDifferConfig
import com.lantato.core.ext.android.inflateView
import com.lantato.data.db.LocalFile
import com.lantato.data.entity.Download
import javax.inject.Inject

/**
 * Rows are matched by itemId and redrawn only when one of the compared fields differs. The payload
 * handed to partial rebinds is the newer LocalFile.
 */
class DownloadsListAdapter @Inject constructor() :
    ListAdapter<LocalFile, DownloadsViewHolder>(
        createAsyncDifferConfig(
            areItemsTheSame = { oldItem: LocalFile, newItem: LocalFile ->
                oldItem.itemId == newItem.itemId
            },
            areContentsTheSame = { oldItem: LocalFile, newItem: LocalFile ->
                oldItem.updatedAt == newItem.updatedAt
                        && oldItem.metadata == newItem.metadata
                        && oldItem.localState == newItem.localState
                        && oldItem.isComplete == newItem.isComplete
                        && oldItem.progress == newItem.progress
            },
            // The new item itself is the payload for partial rebinds when only the download state
            // changed; otherwise no payload is given and the row is fully rebound
            getChangePayload = { oldItem: LocalFile, newItem: LocalFile ->
                if (oldItem.updatedAt == newItem.updatedAt && oldItem.metadata == newItem.metadata) {
                    newItem
                } else {
                    null
                }
            }
        )
    ) {

    var itemClickListener: (LocalFile) -> Unit = {}

    private fun onFileClicked(file: LocalFile, view: View) {
        itemClickListener(file)
        // A stop or retry changes the file's state in place, so neither the differ nor
        // updateDownloads sees it: its row is redrawn here.
        notifyItemChanged(currentList.indexOf(file), file)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    // setHasStableIds throws once the adapter has observers, so it runs here, before any
    // RecyclerView attaches.
    init {
        @Suppress("LeakingThis")
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: DownloadsViewHolder, position: Int) {
        val file = getItem(position)
        holder.itemView.findViewById<DownloadFileView>(R.id.downloadFileView).apply {
            setOnClickListener {
                val clickedPosition = holder.bindingAdapterPosition
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    onFileClicked(getItem(clickedPosition), it)
                }
            }
        }
        holder.bindFile(file)
    }

    override fun onBindViewHolder(
        holder: DownloadsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only refresh the download state from the updated file
            val file = payloads.last() as? LocalFile
            // Only the latest payload is read. A payload that is not a LocalFile is dropped without
            // any rebind.
            if (file != null) holder.bindDownloadView(file)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadsViewHolder {
        return DownloadsViewHolder(
            parent.inflateView(
                R.layout.item_download,
                false
            )
        )
    }

    // Items are mutated in place, which the differ cannot see, so each changed row is notified by
    // hand with the file as payload and takes the partial rebind path. Rows with no file name, no
    // map entry or a null entry are left untouched.
    fun updateDownloads(downloads: Map<String, Download?>) {
        currentList.forEachIndexed { index, file ->
            val fileName = file.fileName
            if (fileName != null) {
                downloads[fileName]?.let {
                    if (!file.hasSameState(it)) {
                        file.copyStateFrom(it)
                        notifyItemChanged(index, file)
                    }
                }
            }
        }
    }
}
