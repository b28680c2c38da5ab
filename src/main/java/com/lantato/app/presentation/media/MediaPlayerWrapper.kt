/*
 * Drives an Android MediaPlayer and reports its state changes to a PlayerEventListener, using the
 * Player state constants from ExoPlayer. loadSource resets the player and prepares it
 * asynchronously, and the prepared callback then starts playback. Completion and error callbacks
 * are passed on to the listener as ended and error events.
 */
package com.lantato.app.presentation.media

import android.media.MediaPlayer
import android.util.Log
import com.google.android.exoplayer2.Player
import com.lantato.core.logging.logWithTag
import dagger.hilt.android.scopes.ServiceScoped
import javax.inject.Inject

@ServiceScoped
class MediaPlayerWrapper @Inject constructor(
    private val mediaPlayer: MediaPlayer,
    private val playerEventListener: PlayerEventListener,
) {
    /**
     * The listeners are set once at construction, so they stay in place across every reset in
     * loadSource.
     */
    init {
        mediaPlayer.setOnCompletionListener { handleCompletion() }
        mediaPlayer.setOnPreparedListener { handlePrepared() }
        mediaPlayer.setOnErrorListener { _, what, extra -> handleError(what, extra) }
    }

    private fun pausePlayback() {
        if(mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            playerEventListener.onPlayerStateChanged(false, Player.STATE_READY)
        }
    }

    private fun startPlayback() {
        mediaPlayer.start()
        playerEventListener.onPlayerStateChanged(true, Player.STATE_READY)
    }

    fun loadSource(path: String) {
        // When something is playing, the listener first hears a not-playing READY state and then
        // BUFFERING for the new source.
        if(mediaPlayer.isPlaying) pausePlayback()
        mediaPlayer.reset()
        mediaPlayer.setDataSource(path)
        playerEventListener.onPlayerStateChanged(true, Player.STATE_BUFFERING)
        mediaPlayer.prepareAsync()
    }

    fun setPlaybackState(isPlaying: Boolean) {
        when (isPlaying) {
            true -> startPlayback()
            false -> pausePlayback()
        }
    }

    fun getPosition(): Long {
        return mediaPlayer.currentPosition.toLong()
    }

    /**
     * Returns 0 whenever the player isn't playing, including while it is paused, instead of the
     * length of the loaded track.
     */
    fun getDuration(): Long {
        return if(mediaPlayer.isPlaying) {
            mediaPlayer.duration.toLong()
        } else 0
    }

    fun getIsPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    fun seekTo(position: Long) {
        // The Long position is narrowed with toInt, so values past Int.MAX_VALUE milliseconds wrap
        // around.
        mediaPlayer.seekTo(position.toInt())
    }

    private fun handleCompletion() {
        logWithTag(Log.INFO, "MediaPlayerListener", "onCompletion")
        playerEventListener.onPlayerStateChanged(true, Player.STATE_ENDED)
        playerEventListener.onProgress()
    }

    private fun handleError(what: Int, extra: Int) : Boolean {
        logWithTag(Log.INFO, "MediaPlayerListener", "onError")
        playerEventListener.onError(Exception("MediaPlayer error. what: $what, extra:$extra"))
        // Returning true tells MediaPlayer the error was handled, so the completion listener is
        // not also called.
        return true
    }

    private fun handlePrepared() {
        logWithTag(Log.INFO, "MediaPlayerListener", "onPrepared")
        startPlayback()
    }

    companion object
}
