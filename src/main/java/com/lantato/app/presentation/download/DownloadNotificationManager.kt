/*
 * Builds the download notification and posts a summary of a finished download report.
 * buildNotification first makes sure the low-importance channel exists on Android O and later. It
 * then sets the title, icons, tap intent and optional body text, and returns the built
 * notification. showReport turns a DownloadReport into a line of counts and posts it under one
 * fixed notification id, so each report replaces the previous one.
 */
package com.lantato.app.presentation.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lantato.app.R
import com.lantato.app.domain.download.DownloadReport
import com.lantato.app.presentation.main.MainActivity
import com.lantato.core.analytics.Analytics
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DownloadNotificationManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analytics: Analytics
) {

    private val notificationManager = NotificationManagerCompat.from(context)

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {

        val notificationChannelId = CHANNEL_ID

        // The channel is created only once; later calls find it and skip creation, so the name,
        // importance and description set here apply only the first time.
        if (notificationManager.getNotificationChannel(notificationChannelId) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    notificationChannelId,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    description = CHANNEL_NAME
                }
            )

            if (isLoggable(Log.DEBUG, TAG)) {
                logMultiline(Log.DEBUG, TAG, "createChannel: New channel '$CHANNEL_NAME' created")
            }
        }
    }

    private fun createContentIntent(): PendingIntent {
        val intent = MainActivity.createDownloadIntent(context)
        // SINGLE_TOP makes a tap reuse MainActivity when it is already on top, instead of stacking
        // a new copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        // FLAG_IMMUTABLE is available from API 23, so older versions get only FLAG_CANCEL_CURRENT,
        // which drops any earlier pending intent with the same request code before creating this
        // one.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT
        }

        return PendingIntent.getActivity(context, 505, intent, flags)
    }

    /**
     * Appends only the non-empty categories, each followed by a space; with 3 downloads and 1
     * upload the result is "Downloads: 3 Uploads: 1 ", and an empty report gives an empty string.
     */
    private fun buildSummary(report: DownloadReport) : String {
        return with(StringBuilder()) {
            if (report.downloads.isNotEmpty()) {
                append("Downloads: ${report.downloads.size} ")
            }

            if (report.uploads.isNotEmpty()) {
                append("Uploads: ${report.uploads.size} ")
            }

            if (report.converts.isNotEmpty()) {
                append("Converts: ${report.converts.size} ")
            }

            if (report.pdfRenders.isNotEmpty()) {
                append("PDF Renders: ${report.pdfRenders.size} ")
            }

            if (report.retrieveHash.isNotEmpty()) {
                append("Retrieve Hash: ${report.retrieveHash.size} ")
            }

            if (report.createList.isNotEmpty()) {
                append("Create List: ${report.createList.size} ")
            }

            toString()
        }
    }

    /**
     * A blank or empty contentText sets no body text, so only the title shows; this is also what
     * happens for an empty report.
     */
    fun buildNotification(contentText: String = "") : Notification {

        return NotificationCompat.Builder(context, CHANNEL_ID)
            .let { builder ->

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        createNotificationChannel()
                    }

                    val largeIcon =
                        BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_foreground)

                    builder
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.lantato_ic_download_small)
                        .setContentIntent(createContentIntent())
                        .setWhen(System.currentTimeMillis())
                        .setContentTitle(context.getString(R.string.downloading_files_please_wait))
                        .setLargeIcon(largeIcon)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)

                    if (contentText.isNotBlank()) {
                        builder.setContentText(contentText)
                    }

                } catch (e: Exception) {
                    // If any step above throws, the remaining setters are skipped, but the builder
                    // is still returned and built with whatever was set up to that point.
                    analytics.recordException(e)
                }

                builder
            }.build()
    }

    fun showReport(downloadReport: DownloadReport) {

        val summary = buildSummary(downloadReport)

        val notification = buildNotification(summary)

        // This gets a fresh NotificationManagerCompat instead of using the field; both are created
        // from the same application context.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    companion object {
        private val TAG = DownloadNotificationManager::class.java.simpleName

        private const val CHANNEL_ID = "com.lantato.app.download.channel"
        private const val CHANNEL_NAME = "Download"
        private const val NOTIFICATION_ID = 90210
    }
}
