/*
 * Runs sync work as a started service on the main dispatcher. An ACTION_START_SYNC command
 * launches three observation coroutines on the sync interactor, plus a job that fetches server
 * time and then runs a full sync. Each job is kept in its own field, so repeated start commands
 * relaunch only jobs that are missing or finished. onDestroy cancels all four jobs.
 */
package com.lantato.app.presentation.sync

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.lantato.app.domain.sync.SyncObserveInteractor
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.logWithTag
import com.lantato.data.repository.TimeRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SyncService : Hilt_SyncService(), CoroutineScope by CoroutineScope(Dispatchers.Main) {

    @Inject
    lateinit var syncObserveInteractor: SyncObserveInteractor

    @Inject
    lateinit var timeRepository: TimeRepository

    /**
     * One handle per coroutine, so each can be checked for activity and cancelled on its own.
     */
    private var startSyncJob: Job? = null
    private var stateSyncJob: Job? = null
    private var observeSyncJob: Job? = null
    private var timeSyncJob: Job? = null

    private fun launchTimeSync() {
        // A null or completed job both fail this check, so the time sync runs again on a later
        // start command once the previous run has ended.
        if (timeSyncJob?.isActive != true) {
            timeSyncJob = launch {
                timeRepository.fetchServerDate()
                // Runs only after fetchServerDate returns, so the full sync starts after the
                // server date fetch.
                syncObserveInteractor.runSyncAll()
            }
        }
    }

    private fun startSync() {
        if (isLoggable(Log.DEBUG, TAG)) {
            logMultiline(Log.DEBUG, TAG, "startSync()")
        }
        if (startSyncJob?.isActive != true) {
            startSyncJob = launch {
                syncObserveInteractor.observeSyncItemUpdates()
            }
        }

        if (stateSyncJob?.isActive != true) {
            stateSyncJob = launch {
                syncObserveInteractor.observeSocketResponses()
            }
        }

        if (observeSyncJob?.isActive != true) {
            observeSyncJob = launch {
                syncObserveInteractor.observeSyncPutResponses()
            }
        }
        launchTimeSync()
    }

    /**
     * Returning null means clients cannot bind; the service is driven only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        logWithTag(Log.INFO, TAG, "Creating SyncService")
    }

    override fun onDestroy() {
        super.onDestroy()
        logWithTag(Log.INFO, TAG, "Destroying SyncService")
        startSyncJob?.cancel()
        stateSyncJob?.cancel()
        observeSyncJob?.cancel()
        timeSyncJob?.cancel()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        if (isLoggable(Log.INFO, TAG)) {
            logMultiline(Log.INFO, TAG, "SyncService got start command: ${intent?.action}")
        }
        // Actions other than ACTION_START_SYNC, and a null intent, are logged but do nothing.
        when (intent?.action) {
            ACTION_START_SYNC -> {
                startSync()
            }
        }

        // After the system kills the service, it may restart it with a null intent, which matches
        // no branch, so sync resumes only on a new ACTION_START_SYNC.
        return START_STICKY
    }

    companion object {
        const val ACTION_START_SYNC = "ACTION_START_SYNC"
        private const val TAG = "SyncService"
    }
}
