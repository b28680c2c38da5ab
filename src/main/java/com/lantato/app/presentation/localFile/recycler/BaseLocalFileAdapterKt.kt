/*
 * Maps a local file to one of four white icon drawables, chosen by whether it is a video and
 * whether it is complete.
 */
package com.lantato.app.presentation.localFile.recycler

import com.lantato.app.R
import com.lantato.data.db.LocalFile

fun LocalFile.fileIconRes(): Int = when {
    isVideo && isComplete -> R.drawable.recordings_ic_streaming_video_white
    isVideo && !isComplete -> R.drawable.recordings_ic_video_white
    !isVideo && isComplete -> R.drawable.recordings_ic_streaming_audio_white
    !isVideo && !isComplete -> R.drawable.recordings_ic_audio_white
    else -> R.drawable.recordings_ic_audio_white
}
