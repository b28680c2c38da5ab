/*
 * Runs a media playback service that turns intent actions into calls on PlaybackInteractor and
 * keeps its foreground state in step with playback. onCreate builds a MediaSessionCompat and its
 * connector and attaches both to the interactor, and onDestroy and the stop paths detach them
 * again. Play actions start work through subscribeCompletable and promote the service to the
 * foreground inside its callback. Pause, stop and idle checks leave the foreground and clear
 * foregroundStarted, so a later play can promote the service again; every command returns
 * START_STICKY.
 */
package com.lantato.app.presentation.media

import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.lantato.app.domain.PlaybackInteractor
import com.lantato.core.ext.android.startForegroundServiceCompat
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.entity.TrackInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MediaPlayerService : Hilt_MediaPlayerService() {
    @Inject
    lateinit var playbackInteractor: PlaybackInteractor

    @Inject
    lateinit var mediaNotificationManager: MediaNotificationManager

    /**
     * Media session of this service, handed to the playback interactor.
     */
    private lateinit var mediaSession: MediaSessionCompat

    /**
     * A connector that connects the media session to the player for transport controls.
     */
    private lateinit var mediaSessionConnector: MediaSessionConnector

    /**
     * Guards startForegroundSafely so the service is promoted only once per stretch of playback;
     * each path that calls stopForeground resets it to false.
     */
    private var foregroundStarted: Boolean = false

    /**
     * Runs from onCreate, before any command arrives, because releaseMediaSession reads these
     * lateinit fields; the session tag is the app's package name.
     */
    private fun setUpMediaSession() {
        mediaSession = MediaSessionCompat(this, this@MediaPlayerService.packageName)
        mediaSessionConnector = MediaSessionConnector(mediaSession)
        playbackInteractor.attachMediaSession(mediaSession, mediaSessionConnector)
    }

    /**
     * Hands the same session and connector back to the interactor for detaching, and nothing else
     * is done with them here.
     */
    private fun releaseMediaSession() {
        playbackInteractor.detachMediaSession(mediaSession, mediaSessionConnector)
    }

    /**
     * Starts the service through the compat helper, then promotes it with the notification built
     * by MediaNotificationManager. When foregroundStarted is already true, both steps are skipped,
     * so repeated play commands don't rebuild the notification.
     */
    private fun startForegroundSafely() {
        if (!foregroundStarted) {
            startForegroundServiceCompat(Intent(this, MediaPlayerService::class.java))
            startForeground(FOREGROUND_NOTIFICATION_ID, mediaNotificationManager.buildNotification())
            foregroundStarted = true
        }
    }

    override fun onCreate() {
        super.onCreate()
        // create a new mediaSession
        setUpMediaSession()
    }

    override fun onDestroy() {
        // release resources
        releaseMediaSession()
        super.onDestroy()
    }

    /**
     * A null intent or an unknown action falls through to START_STICKY with no effect. Extras are
     * read with safe casts, so a missing key or a value of the wrong type yields null and that
     * command is skipped.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_PLAY_ONLINE -> {
                // The track list and the start index are both required, while the playlist name
                // may be null and is passed on as the source.
                val fileInfoList = intent.extras?.getParcelableArrayList<TrackInfo>(KEY_FILE_TRACK_INFO_LIST)
                val playlistName = intent.extras?.get(KEY_PLAYLIST_NAME) as? String
                val indexToStart = intent.extras?.get(KEY_TRACK_INDEX) as? Int
                if (fileInfoList != null && indexToStart != null) {
                    subscribeCompletable(
                        playbackInteractor.playTracks(
                            tracksInfo = fileInfoList,
                            index = indexToStart,
                            source = playlistName
                        )
                    ) {
                        startForegroundSafely()
                        if (isLoggable(Log.INFO, "MediaPlayerService")) {
                            logMultiline(Log.INFO, "MediaPlayerService", "Starting play $fileInfoList")
                        }
                    }
                }
            }
            ACTION_PLAY_SET_LIST -> {
                val setListId = intent.extras?.get(KEY_SET_LIST_ID) as? Long
                if (setListId != null) {
                    // Unlike online play, a missing index here defaults to 0, the first track of
                    // the set list.
                    val indexToStart = intent.extras?.get(KEY_TRACK_INDEX) as? Int ?: 0
                    subscribeCompletable(
                        playbackInteractor.playSetList(setListId, indexToStart)
                    ) {
                        startForegroundSafely()
                        if (isLoggable(Log.INFO, "MediaPlayerService")) {
                            logMultiline(
                                Log.INFO,
                                "MediaPlayerService",
                                "Starting play setList with id $setListId, from position $indexToStart"
                            )
                        }
                    }
                }
            }
            ACTION_PREVIOUS_TRACK -> {
                playbackInteractor.skipToPrevious()
            }
            ACTION_PAUSE_PLAY -> {
                // togglePlayPause returns the new playing state. True promotes the service, while
                // false leaves the foreground with stopForeground(false) so the notification stays
                // shown.
                val isPlaying = playbackInteractor.togglePlayPause()
                if (isPlaying) startForegroundSafely()
                else {
                    foregroundStarted = false
                    stopForeground(false)
                }
            }
            ACTION_NEXT_TRACK -> {
                playbackInteractor.skipToNext()
            }
            ACTION_CHANGE_TRACK -> {
                val newTrackIndex = intent.extras?.get(KEY_TRACK_INDEX) as? Int
                if (newTrackIndex != null) playbackInteractor.setCurrentIndex(newTrackIndex)
            }
            ACTION_CHANGE_REPEAT_MODE -> {
                playbackInteractor.cycleRepeatMode()
            }
            ACTION_SEEK -> {
                val seekPosition = intent.extras?.get(KEY_POSITION) as? Long
                if (seekPosition != null) {
                    playbackInteractor.seekTo(seekPosition)
                }
            }
            ACTION_STOP -> {
                // Playback stops and the session is detached before the service leaves the
                // foreground and stops itself; passing true to stopForeground also removes the
                // notification.
                playbackInteractor.stop()
                releaseMediaSession()
                foregroundStarted = false
                stopForeground(true)
                stopSelf()
            }
            ACTION_PLAY_LOCAL_FILE -> {
                val localFileId = intent.extras?.get(KEY_LOCAL_FILE_ID) as? Long
                if (localFileId != null) {
                    subscribeCompletable(
                        playbackInteractor.playRecording(localFileId)
                    ){
                        // This path calls startForeground directly instead of
                        // startForegroundSafely, so foregroundStarted is not set to true here.
                        startForeground(
                            FOREGROUND_NOTIFICATION_ID,
                            mediaNotificationManager.buildNotification()
                        )
                        if (isLoggable(Log.INFO, "MediaPlayerService")) {
                            logMultiline(
                                Log.INFO,
                                "MediaPlayerService",
                                "Starting play recording from local file with id $localFileId"
                            )
                        }
                    }
                }
            }
            ACTION_CHECK_IF_IDLE -> {
                // stopIfNotPlaying reports whether it stopped playback. Only then does the service
                // run the same teardown as ACTION_STOP; otherwise it keeps running.
                val stopped = playbackInteractor.stopIfNotPlaying()
                if (stopped) {
                    releaseMediaSession()
                    foregroundStarted = false
                    stopForeground(true)
                    stopSelf()
                }
            }
        }
        return START_STICKY
    }

    /**
     * These are the action names and extra keys that callers put on intents for this service. Each
     * extra must carry the type its handler casts to: KEY_SET_LIST_ID needs a Long, for example,
     * so an Int stored under that key is ignored.
     */
    companion object {
        const val ACTION_PLAY_ONLINE = "ACTION_PLAY_ONLINE"
        const val ACTION_PLAY_SET_LIST = "ACTION_PLAY_SET_LIST"
        const val ACTION_PREVIOUS_TRACK = "ACTION_PREVIOUS_TRACK"
        const val ACTION_PAUSE_PLAY = "ACTION_PAUSE_PLAY"
        const val ACTION_NEXT_TRACK = "ACTION_NEXT_TRACK"
        const val ACTION_CHANGE_TRACK = "ACTION_CHANGE_TRACK"
        const val ACTION_CHANGE_REPEAT_MODE = "ACTION_CHANGE_REPEAT_MODE"
        const val ACTION_SEEK = "ACTION_SEEK"
        const val ACTION_STOP = "ACTION_STOP"
        const val ACTION_PLAY_LOCAL_FILE = "ACTION_PLAY_LOCAL_FILE"
        const val ACTION_CHECK_IF_IDLE = "ACTION_CHECK_IF_IDLE"

        const val KEY_FILE_TRACK_INFO_LIST = "KEY_FILE_TRACK_INFO_LIST"
        const val KEY_PLAYLIST_NAME = "KEY_PLAYLIST_NAME"
        const val KEY_TRACK_INDEX = "KEY_TRACK_INDEX"
        const val KEY_SET_LIST_ID = "KEY_SET_LIST_ID"
        const val KEY_POSITION = "KEY_POSITION"
        const val KEY_LOCAL_FILE_ID = "KEY_LOCAL_FILE_ID"

        /**
         * Every startForeground call uses this id, so each promotion updates the same
         * notification.
         */
        const val FOREGROUND_NOTIFICATION_ID = 412
    }
}
