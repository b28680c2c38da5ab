/*
 * Reads and changes the stored sync mode, then either resumes a pending user merge or resets the
 * live connection and restarts sync.
 */
package com.lantato.app.domain.sync

import android.util.Log
import com.lantato.app.domain.MergeUserInteractor
import com.lantato.core.logging.printException
import com.lantato.data.SyncMode
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.ws.WebSocketConnection
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SyncModeInteractor @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val syncServiceInteractor: SyncServiceInteractor,
    private val webSocketConnection: WebSocketConnection,
    private val mergeUserInteractor: MergeUserInteractor
) : CoroutineScope {

    /**
     * SupervisorJob keeps one failed launch from cancelling later ones, and the handler logs any
     * uncaught error instead of letting it propagate.
     */
    private val context: CoroutineContext = Dispatchers.Default +
            SupervisorJob() +
            CoroutineExceptionHandler { _, throwable ->
                printException(Log.ERROR, throwable)
            }

    override val coroutineContext: CoroutineContext
        get() = context

    fun getSyncMode(): SyncMode = settingsRepository.syncMode

    fun updateSyncMode(syncMode: SyncMode): Boolean {
        // An unchanged mode returns false with no side effects, so repeating a value never
        // reconnects or restarts sync.
        if (settingsRepository.syncMode == syncMode) return false
        settingsRepository.syncMode = syncMode
        // This reads back the stored value. Any mode other than NONE with a signed-in user runs
        // the pending merge. Otherwise, for example switching to NONE or being signed out, the
        // socket is closed and sync restarted.
        if (settingsRepository.syncMode != SyncMode.NONE && mergeUserInteractor.isSignedIn()) {
            // The launch returns immediately, so true is returned before the merge finishes.
            launch { mergeUserInteractor.processPendingMerge() }
        } else {
            webSocketConnection.close()
            syncServiceInteractor.startSync()
        }
        return true
    }
}
