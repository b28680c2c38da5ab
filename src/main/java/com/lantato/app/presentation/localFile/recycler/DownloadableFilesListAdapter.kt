/*
 * A ListAdapter of ScoreLike items whose differ config is built by createAsyncDifferConfig. Its
 * comparators match items by itemId and compare contents type by type. LocalFile rows report view
 * type 0 and every other item reports 1. Subclasses read the current list through protected
 * accessors, and submitted lists go straight to submitList unless a subclass overrides
 * submitFiles. Download progress reaches rows through refreshDownloads, which changes the matching
 * files in place and notifies only their positions.
 */
package com.lantato.app.presentation.localFile.recycler

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantato.core.ext.android.createAsyncDifferConfig
import com.lantato.data.ScoreLike
import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFile
import com.lantato.data.entity.Download

abstract class DownloadableFilesListAdapter<VH : RecyclerView.ViewHolder> :
    ListAdapter<ScoreLike, VH>(
        createAsyncDifferConfig(
            { oldItem: ScoreLike, newItem: ScoreLike ->
                oldItem.itemId == newItem.itemId
            },
            { oldItem: ScoreLike, newItem: ScoreLike ->
                when {
                    // A LocalFile pair counts as equal only when all seven listed fields match,
                    // including progress and isPlaying. A Bookmark pair needs updatedAt, title and
                    // pageNumbers to match. Mixed or other types are always unequal.
                    oldItem is LocalFile && newItem is LocalFile -> {
                        oldItem.updatedAt == newItem.updatedAt &&
                                oldItem.metadata == newItem.metadata &&
                                oldItem.localState == newItem.localState &&
                                oldItem.isComplete == newItem.isComplete &&
                                oldItem.progress == newItem.progress &&
                                oldItem.audioLength == newItem.audioLength &&
                                oldItem.isPlaying == newItem.isPlaying
                    }

                    oldItem is Bookmark && newItem is Bookmark -> {
                        oldItem.updatedAt == newItem.updatedAt &&
                                oldItem.title == newItem.title &&
                                oldItem.pageNumbers == newItem.pageNumbers
                    }

                    else -> false
                }
            },
            { _: ScoreLike, newItem: ScoreLike ->
                newItem
            }
        )
    ) {

    protected companion object ViewType

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is LocalFile -> 0
            else -> 1
        }
    }

    protected fun getLocalFiles(): List<LocalFile> {
        return currentList.filterIsInstance<LocalFile>()
    }

    // Returns -1 when no item has that id.
    fun findPositionById(id: Long): Int {
        return currentList.indexOfFirst { it.id == id }
    }

    protected fun getScoreLikes(): List<ScoreLike> = currentList

    open fun submitFiles(files: List<ScoreLike>) {
        submitList(files)
    }

    open fun refreshDownloads(downloads: Map<String, Download>) {
        if (downloads.isEmpty()) return

        // findUpdatedPositions has already copied the download state into the files, so these
        // notifications rebind rows from the same, now-updated objects rather than from a new
        // list.
        currentList.findUpdatedPositions(downloads).forEach {
            notifyItemChanged(it)
        }
    }
}
