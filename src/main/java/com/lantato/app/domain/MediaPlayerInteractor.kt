/*
 * Turns each playback command into an explicit Intent for MediaPlayerService and delivers it with
 * startService, so callers never handle Context or Intent themselves. Every public method builds a
 * fresh Intent through createIntent, sets an action string and any extras, then passes it to
 * startServiceSafely. No state is kept between calls, and the order of commands is left to the
 * caller.
 */
package com.lantato.app.domain

import android.content.Context
import android.content.Intent
import android.util.Log

import com.lantato.app.presentation.media.MediaPlayerService
import com.lantato.core.analytics.Analytics
import com.lantato.core.logging.printException
import com.lantato.data.entity.TrackInfo

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.ArrayList

import javax.inject.Inject

/**
 * Interactor responsible for communication with the MediaPlayerService.
 * Abstracts Intent creation and Context interaction away from its callers.
 */
class MediaPlayerInteractor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analytics: Analytics
) {
    private fun createIntent(): Intent {
        return Intent(context, MediaPlayerService::class.java)
    }

    /**
     * On newer Android versions startService can throw IllegalStateException, for example while
     * the app is in the background; the exception is recorded to analytics and logged rather than
     * rethrown, so the command is dropped and the caller gets no signal.
     */
    private fun startServiceSafely(intent: Intent) {
        try {
            context.startService(intent)
        } catch (exception: IllegalStateException) {
            analytics.recordException(exception)
            printException(Log.ERROR, exception)
        }
    }

    /**
     * An ArrayList is required because putParcelableArrayListExtra accepts only that type;
     * playlistName may be null and is stored as a null extra.
     */
    fun playOnline(tracks: ArrayList<TrackInfo>, trackIndex: Int, playlistName: String?) {
        val intent = createIntent().apply {
            action = "ACTION_PLAY_ONLINE"
            putParcelableArrayListExtra("KEY_FILE_TRACK_INFO_LIST", tracks)
            putExtra("KEY_PLAYLIST_NAME", playlistName)
            // The index is not checked against the size of tracks here.
            putExtra("KEY_TRACK_INDEX", trackIndex)
        }
        startServiceSafely(intent)
    }

    fun playLocalFile(fileId: Long) {
        val intent = createIntent().apply {
            action = "ACTION_PLAY_LOCAL_FILE"
            putExtra("KEY_LOCAL_FILE_ID", fileId)
        }
        startServiceSafely(intent)
    }

    fun playSetList(setListId: Long, trackIndex: Int) {
        val intent = createIntent().apply {
            action = "ACTION_PLAY_SET_LIST"
            putExtra("KEY_SET_LIST_ID", setListId)
            putExtra("KEY_TRACK_INDEX", trackIndex)
        }
        startServiceSafely(intent)
    }

    fun togglePlayPause() {
        val intent = createIntent().apply {
            action = "ACTION_PAUSE_PLAY"
        }
        startServiceSafely(intent)
    }

    fun stopPlayback() {
        val intent = createIntent().apply {
            action = "ACTION_STOP"
        }
        startServiceSafely(intent)
    }

    fun seekTo(position: Long) {
        val intent = createIntent().apply {
            action = "ACTION_SEEK"
            // The position is stored as a Long extra, not an Int.
            putExtra("KEY_POSITION", position)
        }
        startServiceSafely(intent)
    }

    fun playNextTrack() {
        val intent = createIntent().apply {
            action = "ACTION_NEXT_TRACK"
        }
        startServiceSafely(intent)
    }

    fun playPreviousTrack() {
        val intent = createIntent().apply {
            action = "ACTION_PREVIOUS_TRACK"
        }
        startServiceSafely(intent)
    }

    fun changeRepeatMode() {
        val intent = createIntent().apply {
            action = "ACTION_CHANGE_REPEAT_MODE"
        }
        startServiceSafely(intent)
    }

    /**
     * Only an index is sent, under the same KEY_TRACK_INDEX key that playOnline and playSetList
     * use, with no track list attached.
     */
    fun changeTrack(trackIndex: Int) {
        val intent = createIntent().apply {
            action = "ACTION_CHANGE_TRACK"
            putExtra("KEY_TRACK_INDEX", trackIndex)
        }
        startServiceSafely(intent)
    }
}
