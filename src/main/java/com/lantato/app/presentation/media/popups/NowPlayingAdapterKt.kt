@file:JvmName("NowPlayingAdapterKt")

package com.lantato.app.presentation.media.popups

import com.lantato.app.R
import com.lantato.data.entity.TrackInfo

/**
 * The four branches cover every combination of isVideo and isPlayable, so the final else is
 * never reached.
 */
fun getTrackIconResource(track: TrackInfo): Int =
    if (track.isVideo && track.isPlayable) {
        R.drawable.recordings_ic_streaming_video_white
    } else if (track.isVideo && !track.isPlayable) {
        R.drawable.recordings_ic_video_white
    } else if (!track.isVideo && track.isPlayable) {
        R.drawable.recordings_ic_streaming_audio_white
    } else if (!track.isVideo && !track.isPlayable) {
        R.drawable.recordings_ic_audio_white
    } else {
        R.drawable.recordings_ic_audio_white
    }
