/*
 * Refreshes the navigation cache, page counts and new instruments in the background when started
 * with ACTION_CHECK_UPDATES, then stops itself. onStartCommand launches one coroutine that calls
 * the three interactor methods in order. An exception in any of them skips the remaining calls, is
 * logged and is sent to analytics. updateJob is checked before launching, so a start that arrives
 * while a refresh is still running does not begin a second one.
 */
package com.lantato.app.presentation.cache

import android.content.Intent
import android.util.Log
import com.lantato.app.domain.cache.ApiNavCacheInteractor
import com.lantato.core.analytics.Analytics
import com.lantato.core.logging.logWithTag
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ApiNavCacheService : Hilt_ApiNavCacheService() {

    private var updateJob: Job? = null

    @Inject
    lateinit var apiNavCacheInteractor: ApiNavCacheInteractor

    @Inject
    lateinit var analytics: Analytics

    override fun onCreate() {
        super.onCreate()
        logWithTag(Log.INFO, "ApiNavCacheService", "Starting ApiNavCacheService")
    }

    override fun onDestroy() {
        super.onDestroy()
        logWithTag(Log.INFO, "ApiNavCacheService", "Stopping ApiNavCacheService")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_CHECK_UPDATES -> {
                // A null job or a finished one counts as inactive, so a new refresh starts; while
                // a refresh is still active, further start commands are ignored.
                if (updateJob?.isActive != true) {
                    updateJob = launch {
                        try {
                            apiNavCacheInteractor.refreshNavCache()
                            apiNavCacheInteractor.refreshPageCounts()
                            apiNavCacheInteractor.refreshNewInstruments()
                            updateJob = null
                        } catch (e: Exception) {
                            logWithTag(Log.INFO, "ApiNavCacheService", "Error during ApiNavCache update")
                            analytics.recordException(e)
                        } finally {
                            // Runs after both success and failure, so the service stops as soon as
                            // the refresh ends either way.
                            stopSelf()
                        }
                    }
                }
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed; such a restart
        // can pass a null intent, which matches no action and launches nothing.
        return START_STICKY
    }

    companion object {
        const val ACTION_CHECK_UPDATES = "ACTION_CHECK_UPDATES"
    }
}
