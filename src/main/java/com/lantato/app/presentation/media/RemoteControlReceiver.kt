/*
 * Handles media-button broadcasts by turning each key-down press into a MediaPlayerInteractor
 * call. Stop, next and previous keys map to their own calls, and the four play or pause style keys
 * share togglePlayPause. Any other key code is ignored.
 */
package com.lantato.app.presentation.media

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.KeyEvent
import com.lantato.app.domain.MediaPlayerInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RemoteControlReceiver : Hilt_RemoteControlReceiver() {

  @Inject
  lateinit var mediaPlayerInteractor: MediaPlayerInteractor

  override fun onReceive(context: Context, intent: Intent) {
    // The Hilt base class injects mediaPlayerInteractor here, so this must run before the lateinit
    // field is read.
    super.onReceive(context, intent)
    if (intent.action == Intent.ACTION_MEDIA_BUTTON) {
      val event = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_KEY_EVENT) as KeyEvent
      // Skipping ACTION_UP makes one press and release trigger one action rather than two.
      if (event.action != KeyEvent.ACTION_DOWN) return
      when (event.keyCode) {
        KeyEvent.KEYCODE_MEDIA_STOP -> mediaPlayerInteractor.stopPlayback()
        KeyEvent.KEYCODE_MEDIA_NEXT -> mediaPlayerInteractor.playNextTrack()
        KeyEvent.KEYCODE_MEDIA_PREVIOUS -> mediaPlayerInteractor.playPreviousTrack()
        // A play key while already playing therefore pauses, because all four keys share the
        // toggle.
        KeyEvent.KEYCODE_MEDIA_PAUSE,
        KeyEvent.KEYCODE_MEDIA_PLAY,
        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
        KeyEvent.KEYCODE_HEADSETHOOK,
        -> mediaPlayerInteractor.togglePlayPause()
      }
    }
  }
}
