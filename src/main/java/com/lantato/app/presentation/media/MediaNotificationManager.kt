/*
 * Builds and posts the media notification for the current PlaybackQueue track. The stop, previous
 * and next actions are made once; the play/pause action is rebuilt on every call because its icon
 * follows the queue state. One builder is kept and reused, so each buildNotification call clears
 * its actions and sets every field again. On Android O and later the notification channel is
 * registered first. Artwork comes from a cached file when one exists, and any exception is
 * recorded to analytics rather than thrown.
 */
package com.lantato.app.presentation.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.exoplayer2.Player
import com.lantato.app.R
import com.lantato.app.domain.entity.PlaybackQueue
import com.lantato.app.presentation.main.MainActivity
import com.lantato.core.analytics.Analytics
import com.lantato.core.logging.logWithTag
import com.lantato.data.repository.SettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import javax.inject.Inject

/**
 * Hilt gives one instance per service scope, so the builder and actions live as long as that
 * service.
 */
@ServiceScoped
class MediaNotificationManager @Inject constructor(
    private val playbackQueue: PlaybackQueue,
    @param:ApplicationContext private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val analytics: Analytics
) {
    /**
     * Each action wraps a media button PendingIntent for one PlaybackStateCompat action, which
     * MediaButtonReceiver delivers to the media session.
     */
    private val nextAction = NotificationCompat.Action(
        R.drawable.recordings_ic_forward,
        context.getString(R.string.next),
        androidx.media.session.MediaButtonReceiver.buildMediaButtonPendingIntent(
            context,
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        )
    )

    private val previousAction = NotificationCompat.Action(
        R.drawable.recordings_ic_backward,
        context.getString(R.string.previous),
        androidx.media.session.MediaButtonReceiver.buildMediaButtonPendingIntent(
            context,
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        )
    )

    private val stopAction = NotificationCompat.Action(
        R.drawable.exo_icon_stop,
        context.getString(R.string.exo_controls_stop_description),
        androidx.media.session.MediaButtonReceiver.buildMediaButtonPendingIntent(
            context,
            PlaybackStateCompat.ACTION_STOP
        )
    )

    private val notificationManager: NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    /**
     * Reused across calls, so anything not reset in buildNotification carries over from the
     * previous build.
     */
    private val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)

    init {
        // Removes every notification this app has posted each time an instance is created.
        notificationManager.cancelAll()
    }

    /**
     * Registers the channel only once; later calls find it and do nothing. Both branches yield
     * Unit, so the expression has no useful value.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() =
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            val notificationChannel = NotificationChannel(
                /* id = */ CHANNEL_ID,
                /* name = */ CHANNEL_NAME,
                /* importance = */ NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = CHANNEL_DESCRIPTION
            }
            notificationManager.createNotificationChannel(notificationChannel)
            logWithTag(Log.DEBUG, TAG, "createChannel: New channel created")
        } else {
            // Nothing to do. The channel is already registered.
            Unit
        }

    private fun createContentIntent(): PendingIntent {
        val openUI = Intent(context, MainActivity::class.java)
        // SINGLE_TOP makes a tap reuse MainActivity when it is already on top instead of stacking
        // a new copy.
        openUI.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        // FLAG_IMMUTABLE is only passed from API 23 on; FLAG_CANCEL_CURRENT replaces any earlier
        // intent with the same request code.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context,
                REQUEST_CONTENT_INTENT,
                openUI,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                REQUEST_CONTENT_INTENT,
                openUI,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        }
    }

    private fun createPlayPauseAction(): NotificationCompat.Action {
        // The pause icon is shown only when the queue is playing and the player is ready. The
        // action always sends PLAY_PAUSE whichever icon is shown.
        val icon = if (playbackQueue.isPlaying && playbackQueue.playbackState == Player.STATE_READY) {
            R.drawable.recordings_ic_pause
        } else {
            R.drawable.recordings_ic_play
        }
        return NotificationCompat.Action(
            icon,
            context.getString(R.string.play),
            androidx.media.session.MediaButtonReceiver.buildMediaButtonPendingIntent(
                context,
                PlaybackStateCompat.ACTION_PLAY_PAUSE
            )
        )
    }

    fun buildNotification(): Notification {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel()
            }
            // Without this, every call would add four more actions to the shared builder.
            notificationBuilder.clearActions()

            // The order sets the action indices: stop 0, previous 1, play/pause 2, next 3.
            // setShowActionsInCompactView refers to these indices.
            notificationBuilder.addAction(stopAction)
            notificationBuilder.addAction(previousAction)
            notificationBuilder.addAction(createPlayPauseAction())
            notificationBuilder.addAction(nextAction)

            val dir = settingsRepository.dirForSaving
            val albumFile = playbackQueue.cacheFileFor(dir)
            // decodeFile gives null for an unreadable file, which leaves the large icon empty.
            val bitmap = if (albumFile.exists()) {
                BitmapFactory.decodeFile(albumFile.path, BitmapFactory.Options())
            } else {
                BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_foreground)
            }

            // Compact view shows stop, play/pause and next. The cancel button and the delete
            // intent both send ACTION_STOP, so dismissing the notification stops playback.
            notificationBuilder.setStyle(
                    androidx.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(0, 2, 3)
                        .setShowCancelButton(true)
                        .setCancelButtonIntent(
                            androidx.media.session.MediaButtonReceiver.buildMediaButtonPendingIntent(
                                context,
                                PlaybackStateCompat.ACTION_STOP
                            )
                        )
                )
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.lantato_ic_play)
                .setContentIntent(createContentIntent())
                .setWhen(System.currentTimeMillis())
                .setContentTitle(playbackQueue.currentTrack?.title)
                .setContentText(playbackQueue.currentTrack?.subtitle)
                .setLargeIcon(bitmap)
                .setDeleteIntent(
                    androidx.media.session.MediaButtonReceiver.buildMediaButtonPendingIntent(
                        context,
                        PlaybackStateCompat.ACTION_STOP
                    )
                )
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        } catch(e: Exception) {
            // After a failure the builder still builds with whatever was set before the exception.
            // That may be content left from an earlier call, or none.
            analytics.recordException(e)
        }
        return notificationBuilder.build()
    }

    fun showNotification() {
        // The fixed id means each call replaces the earlier notification rather than adding
        // another.
        NotificationManagerCompat.from(context).notify(412, buildNotification())
    }

    companion object {
        private val TAG = MediaNotificationManager::class.java.simpleName
        /**
         * Request code for the PendingIntent built in createContentIntent.
         */
        private const val REQUEST_CONTENT_INTENT = 501
        private const val CHANNEL_ID = "com.lantato.app.media.channel"
        private const val CHANNEL_NAME = "MediaSession"
        private const val CHANNEL_DESCRIPTION = "MediaSession and MediaPlayer"
    }
}
