/*
 * Keeps a seek bar and two time labels in step with playback and turns user drags into seeks.
 * While the user drags, only the labels change and the presenter is told scrubbing is on. On
 * release it seeks, then clears scrubbing. bind pushes queue state into the views only while the
 * presenter is not busy.
 */
package com.lantato.app.presentation.media.control

import android.widget.SeekBar
import android.widget.TextView
import com.lantato.app.domain.entity.PlaybackQueue
import com.lantato.app.domain.entity.formatTime
import com.lantato.core.ui.seekbar.BaseSeekBar

class PlaybackProgressHandler(
    private val presenter: PlaybackProgressPresenter,
    private val seekBar: BaseSeekBar?,
    private val currentTimeView: TextView?,
    private val remainingTimeView: TextView?
) {
    init {
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(timeSlot: SeekBar?, progress: Int, fromUser: Boolean) {
                // Changes that bind makes in code are ignored here, so only drags refresh the
                // labels.
                if (!fromUser) return
                timeSlot?.progress = progress
                currentTimeView?.text = formatTime(progress.toLong())
                // Remaining time is max minus progress: max 60000 and progress 15000 give 45000. A
                // null bar counts max as 0.
                remainingTimeView?.text = formatTime((timeSlot?.max ?: 0).toLong() - progress, true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                presenter.setScrubbing(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The seek uses the bar's final progress and runs before scrubbing is cleared.
                presenter.seekTo(seekBar.progress.toLong())
                presenter.setScrubbing(false)
            }
        })
    }

    fun bind(playbackQueue: PlaybackQueue) {
        if (!presenter.isBusy) {
            seekBar?.max = playbackQueue.durationMs.toInt()
            seekBar?.progress = playbackQueue.progressMs.toInt()
            currentTimeView?.text = playbackQueue.progressText
            remainingTimeView?.text = playbackQueue.remainingTimeText
        }
    }
}
