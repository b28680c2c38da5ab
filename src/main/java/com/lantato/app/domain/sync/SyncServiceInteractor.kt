/*
 * Starts and stops the sync service with explicit intents built on the application context, and
 * restarts it as a stop followed by a start.
 */
package com.lantato.app.domain.sync

import android.content.Context
import android.content.Intent
import com.lantato.app.presentation.sync.SyncService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SyncServiceInteractor @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    private fun createServiceIntent() = Intent(context, SyncService::class.java)

    /**
     * Stops before starting, so a running service is asked to stop before the start command is
     * sent.
     */
    fun restartSync() {
        stopSync()
        startSync()
    }

    fun startSync() {
        context.startService(createServiceIntent().apply {
            action = "ACTION_START_SYNC"
        })
    }

    fun stopSync() {
        // No action is set here, because stopService finds the service by component alone.
        context.stopService(createServiceIntent())
    }

}
