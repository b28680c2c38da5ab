/*
 * Adds playback state on top of the downloadable adapter. The last TrackStateInfo is kept and
 * stamped onto each LocalFile of every submitted list before it is handed to submitList, so the
 * playing flag survives list refreshes. updateTrackStateInfo records a new state and flips
 * isPlaying in place on the matching file whose flag differs. It notifies that row unless
 * notifyItem is false.
 */
package com.lantato.app.presentation.localFile.recycler

import androidx.recyclerview.widget.RecyclerView
import com.lantato.data.ScoreLike
import com.lantato.data.db.LocalFile
import com.lantato.data.entity.TrackStateInfo

abstract class PlayableFilesListAdapter<VH : RecyclerView.ViewHolder> : DownloadableFilesListAdapter<VH>() {
    private var trackState: TrackStateInfo? = null

    private fun applyTrackState(files: List<ScoreLike>) {
        trackState?.let { track ->
            files.filterIsInstance<LocalFile>().forEach { file ->
                file.isPlaying = track.localFileId == file.id && track.isPlaying
            }
        }
    }

    override fun submitFiles(files: List<ScoreLike>) {
        applyTrackState(files)
        super.submitFiles(files)
    }

    fun updateTrackStateInfo(trackStateInfo: TrackStateInfo, notifyItem: Boolean = true) {
        trackState = trackStateInfo
        getLocalFiles().forEachIndexed { index, file ->
            if (file.id == trackStateInfo.localFileId && file.isPlaying != trackStateInfo.isPlaying) {
                file.isPlaying = trackStateInfo.isPlaying
                if (notifyItem) {
                    notifyItemChanged(index)
                }
            }
        }
    }
}
