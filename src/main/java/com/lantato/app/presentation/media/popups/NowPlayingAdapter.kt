/*
 * Lists the tracks of a PlaybackQueue as rows. setQueue swaps in the whole queue and rebinds every
 * row. Each bind picks either playing or idle visuals, with a matching click listener. Rows for
 * tracks with no path then get a separate listener that overrides the first. Clicks on idle rows
 * report their position to the listener set through setOnItemClickListener.
 */
package com.lantato.app.presentation.media.popups

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.domain.entity.PlaybackQueue
import com.lantato.core.ext.android.setImageDrawableRes
import kotlinx.android.synthetic.main.item_now_playing.view.*
import javax.inject.Inject

class NowPlayingAdapter @Inject constructor() : RecyclerView.Adapter<NowPlayingViewHolder>() {

    /**
     * Starts empty and is replaced wholesale by setQueue.
     */
    private var playbackQueue = PlaybackQueue()
    private var itemClickListener: (Int) -> Unit = {}

    init {
        // Ids come from trackNumber, so tracks in one queue need distinct numbers for stable ids
        // to hold.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = playbackQueue.tracks.size

    override fun getItemId(position: Int): Long = playbackQueue.tracks[position].trackNumber

    override fun onBindViewHolder(holder: NowPlayingViewHolder, position: Int) {
        val data = playbackQueue.tracks[position]
        holder.itemView.run {
            titleTextView.text = data.title
            subtitleTextView.text = data.subtitle
            thirdTitleTextView.text = data.thirdTitle

            // Blank fields are removed from the layout rather than left as empty space.
            titleTextView.visibility = if (data.title.isNotBlank()) View.VISIBLE else View.GONE
            subtitleTextView.visibility = if (data.subtitle.isNotBlank()) View.VISIBLE else View.GONE
            thirdTitleTextView.visibility = if (data.thirdTitle.isNotBlank()) View.VISIBLE else View.GONE

            // Only the current track, and only while the queue is playing, shows the animation and
            // the queue's remaining time instead of its own length.
            if (position == playbackQueue.currentIndex && playbackQueue.isPlaying) {
                // Visibility is read before it is forced on, so the animation starts only when the
                // row was not already showing it. The start is posted to run later on the view's
                // queue.
                val isVisible = playingAnimationView.isVisible
                playingAnimationView.visibility = View.VISIBLE
                trackIconImageView.visibility = View.GONE
                durationTextView.text = playbackQueue.remainingTimeText
                setOnClickListener(::onPlayingItemClick)
                if (!isVisible) playingAnimationView.post { playAnimation(holder.itemView) }
            } else {
                playingAnimationView.visibility = View.GONE
                trackIconImageView.visibility = View.VISIBLE
                durationTextView.text = data.audioLength
                trackIconImageView.setImageDrawableRes(getTrackIconResource(data))
                // The position is captured at bind time, which stays correct because setQueue
                // rebinds every row.
                setOnClickListener { itemClickListener(position) }
            }

            // This is set last, so it overrides either listener above for tracks without a path.
            if (!data.hasPath()) {
                setOnClickListener(::onUnavailableItemClick)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NowPlayingViewHolder =
        NowPlayingViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_now_playing, parent, false)
        )

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        itemClickListener = listener
    }

    fun setQueue(playbackQueue: PlaybackQueue) {
        this.playbackQueue = playbackQueue
        notifyDataSetChanged()
    }

    private fun onUnavailableItemClick(v: View) {
    }

    private fun onPlayingItemClick(v: View) = Unit

    private fun playAnimation(view: View) {
        view.playingAnimationView.playAnimation()
    }
}
