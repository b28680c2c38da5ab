/*
 * Runs the download queue as an Android foreground service driven by intent actions. Each start
 * command launches a coroutine on the service's own scope. That coroutine turns the action into
 * pause or force-stop requests on the interactor and, on first use, promotes the service to
 * foreground and launches a single queue-processing job. The interactor's empty callback, wired in
 * onCreate, removes the notification and stops the service, and onDestroy then cancels every
 * coroutine in the scope.
 */
package com.lantato.app.presentation.download

import android.content.Intent
import android.util.Log
import com.lantato.app.domain.download.DownloadQueueInteractor
import com.lantato.core.ext.android.startForegroundServiceCompat
import com.lantato.core.logging.logWithTag
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DownloadService :
    Hilt_DownloadService(),
    CoroutineScope {

    @Inject
    lateinit var downloadQueueInteractor: DownloadQueueInteractor

    @Inject
    lateinit var downloadNotificationManager: DownloadNotificationManager

    /**
     * SupervisorJob keeps one failing child from cancelling the others, and the handler routes any
     * uncaught exception to handleError.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default +
        SupervisorJob() +
        CoroutineExceptionHandler { _, exception ->
            handleError(exception)
        }

    private var serviceJob: Job? = null

    /**
     * Guards startForeground so it runs only once until stopForeground resets the flag.
     */
    private var foregroundStarted = false

    override fun onCreate() {
        super.onCreate()
        // Set in onCreate, which Android runs before any onStartCommand, so the callback is in
        // place before a queue job can start.
        downloadQueueInteractor.onEmptyCallback = ::stopForeground
        logWithTag(Log.INFO, "DownloadService", "Starting download service")
    }

    /**
     * START_REDELIVER_INTENT makes the system restart a killed service with its last intent. A
     * null intent or an unknown action launches a coroutine that does nothing.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ) = START_REDELIVER_INTENT.also {
        launch {
            when (intent?.action) {
                ACTION_INVOKE_DOWNLOAD_QUEUE -> handleStopRequest(pause = false, forceStop = false)

                ACTION_FORCE_STOP -> handleStopRequest(pause = false, forceStop = true)

                // Stop all downloads
                ACTION_STOP_ALL_DOWNLOADS -> handleStopRequest(pause = true, forceStop = false)
            }
        }
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
        logWithTag(Log.INFO, "DownloadService", "Killing download service")
    }

    /**
     * Synchronized so coroutines from two quick commands cannot both see serviceJob as null and
     * start two queue loops.
     */
    @Synchronized
    private fun handleStopRequest(
        pause: Boolean,
        forceStop: Boolean
    ) = with(downloadQueueInteractor) {
        // Pause and force-stop requests reach the interactor even when a loop is already running;
        // only the launch below is skipped then.
        if (pause) requestPause()

        if (forceStop) requestForceStop()

        if (serviceJob == null) {
            startForegroundNotification()

            // Launch the queue processing
            serviceJob = launch(Dispatchers.Default) {
                delay(500L)

                runQueueLoop(this@launch)
            }
        }
    }

    @Synchronized
    private fun startForegroundNotification() {
        if (!foregroundStarted) {
            startForegroundServiceCompat(Intent(this, DownloadService::class.java))
            startForeground(
                90210,
                downloadNotificationManager.buildNotification()
            )
            foregroundStarted = true
        }
    }

    @Synchronized
    private fun stopForeground() {
        foregroundStarted = false
        // Passing true removes the notification, and stopSelf leads to onDestroy, which cancels
        // the scope.
        stopForeground(true)
        stopSelf()
    }

    companion object {

        const val ACTION_INVOKE_DOWNLOAD_QUEUE = "INVOKE_DOWNLOAD_QUEUE"
        const val ACTION_FORCE_STOP = "FORCE_STOP"
        const val ACTION_STOP_ALL_DOWNLOADS = "STOP_ALL_DOWNLOADS"
    }
}
