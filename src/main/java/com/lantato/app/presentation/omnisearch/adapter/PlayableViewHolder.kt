/*
 * Adds playback-state observation to a row holder. The implementer stores one subscription, and
 * the default methods replace, filter and dispose it.
 */
package com.lantato.app.presentation.omnisearch.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.domain.publishers.PlaybackPublisher
import com.lantato.data.db.LocalFile
import com.lantato.data.entity.TrackStateInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

interface PlayableViewHolder {

    fun subscribePlaybackState(playbackPublisher: PlaybackPublisher, localFile: LocalFile,
                               viewHolder: RecyclerView.ViewHolder) {
        // The earlier subscription is disposed first, so a recycled holder follows only the file
        // it currently shows.
        this.disposePlayback()

        // Distinct states whose id matches this file update the model's isPlaying. Each one is
        // sent to the adapter as a notifyItemChanged payload, which arrives in bindPayload as a
        // TrackStateInfo.
        playbackDisposable = playbackPublisher.trackStates.distinctUntilChanged()
            .filter { localFile.id == it.localFileId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                localFile.isPlaying = it.isPlaying
                viewHolder.bindingAdapter?.notifyItemChanged(viewHolder.bindingAdapterPosition, it)
            }
    }

    var playbackDisposable: Disposable?

    fun disposePlayback() {
        playbackDisposable?.dispose()
    }
}
