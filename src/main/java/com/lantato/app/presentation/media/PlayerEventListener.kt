/*
 * Bridges ExoPlayer listener callbacks to three replaceable lambda properties and logs each event
 * it overrides at debug level. Only onPlayerStateChanged and onPlayerError reach the lambdas; the
 * other overrides just log. onPlayerStateChanged also drives a self-reposting Runnable on a
 * main-looper Handler, so onProgress ticks every 200 ms while playing and stops when playback
 * stops. As a singleton, the lambdas are shared, and whichever caller assigns a property last
 * receives its events.
 */
package com.lantato.app.presentation.media

import android.os.Handler
import android.util.Log
import android.os.Looper
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.lantato.core.logging.logMultiline
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Listener for player events.
 */
@Singleton
class PlayerEventListener
@Inject
constructor() : Player.Listener {
  // Bound to the main looper, so progress ticks always run on the main thread.
  private val handler = Handler(Looper.getMainLooper())

  private val progressCheckRunnable =
    object : Runnable {
      override fun run() {
        onProgress()
        // Reposts itself, so ticking continues until onPlayerStateChanged calls removeCallbacks;
        // nothing else stops the loop.
        handler.postDelayed(this, 200)
      }
    }

  // Receives (playWhenReady, playbackState) from onPlayerStateChanged; the no-op default drops
  // events until a consumer assigns it.
  var onPlayerStateChanged: (Boolean, Int) -> Unit = { _, _ -> }

  // Gets the PlaybackException from onPlayerError before it is logged.
  var onError: (Throwable) -> Unit = {}

  /** Called every 200 ms while the player is ready and set to play, and once more when that stops. */
  var onProgress: () -> Unit = {}

  override fun onPlayerError(error: PlaybackException) {
    onError(error)
    logMultiline(Log.DEBUG, "PlayerEventListener", "onPlayerError error: $error")
  }

  override fun onPlaybackStateChanged(playbackState: Int) {
    // Any state outside the four known constants is logged as "DEFAULT".
    val stateString: String =
      when (playbackState) {
        Player.STATE_IDLE -> "STATE_IDLE"
        Player.STATE_BUFFERING -> "STATE_BUFFERING"
        Player.STATE_READY -> "STATE_READY"
        Player.STATE_ENDED -> "STATE_ENDED"
        else -> "DEFAULT"
      }
    logMultiline(Log.DEBUG, "PlayerEventListener", "onPlaybackStateChanged playbackState:$stateString")
  }

  override fun onPlayWhenReadyChanged(
    playWhenReady: Boolean,
    @Player.PlayWhenReadyChangeReason reason: Int,
  ) {
    // Unlisted reasons are logged as "DEFAULT".
    val reasonString: String =
      when (reason) {
        Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> "USER_REQUEST"
        Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS -> "AUDIO_FOCUS_LOSS"
        Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY -> "AUDIO_BECOMING_NOISY"
        Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE -> "REMOTE"
        Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM -> "END_OF_MEDIA_ITEM"
        else -> "DEFAULT"
      }
    logMultiline(Log.DEBUG, "PlayerEventListener", "onPlayWhenReadyChanged playWhenReady:$playWhenReady reason:$reasonString")
  }

  override fun onRepeatModeChanged(repeatMode: Int) {
    logMultiline(Log.DEBUG, "PlayerEventListener", "onRepeatModeChanged repeatMode:$repeatMode")
  }

  override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    logMultiline(Log.DEBUG, "PlayerEventListener", "onShuffleModeEnabledChanged shuffleModeEnabled:$shuffleModeEnabled")
  }

  override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    logMultiline(Log.DEBUG, "PlayerEventListener", "onPlaybackParametersChanged playbackParameters:$playbackParameters")
  }

  override fun onTimelineChanged(timeline: Timeline, @Player.TimelineChangeReason reason: Int) {
    logMultiline(Log.DEBUG, "PlayerEventListener", "onTimelineChanged timeline:$timeline reason:$reason")
  }

  override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    val stateString: String =
      when (playbackState) {
        Player.STATE_IDLE -> "STATE_IDLE"
        Player.STATE_BUFFERING -> "STATE_BUFFERING"
        Player.STATE_READY -> "STATE_READY"
        Player.STATE_ENDED -> "STATE_ENDED"
        else -> "DEFAULT"
      }
    logMultiline(Log.DEBUG, "PlayerEventListener", "onPlayerStateChanged isPlaying:$playWhenReady state:$stateString")
    // Invoke the callback property, not this overriding method.
    onPlayerStateChanged.invoke(playWhenReady, playbackState)
    // Progress ticks require both flags: READY with playWhenReady false (paused) or BUFFERING with
    // playWhenReady true both take the else branch.
    if (playWhenReady && playbackState == Player.STATE_READY) {
      // Removing before posting keeps at most one pending runnable, so repeated READY callbacks
      // never stack parallel 200 ms loops; the first tick comes 200 ms later, not at once.
      handler.removeCallbacks(progressCheckRunnable)
      handler.postDelayed(progressCheckRunnable, 200)
    } else {
      handler.removeCallbacks(progressCheckRunnable)
      // A final tick lets the consumer read the position where playback halted; for example,
      // pausing while READY cancels the loop and fires onProgress exactly once.
      onProgress()
    }
  }

  companion object
}
