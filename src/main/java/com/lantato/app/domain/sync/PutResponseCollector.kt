/*
 * Applies each parsed sync.put tracker to the sync repository, after logging its arrival at INFO
 * and its item list at DEBUG.
 */
package com.lantato.app.domain.sync

import android.util.Log
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.apiws.SyncPutTracker
import kotlinx.coroutines.flow.FlowCollector

internal class PutResponseCollector(
    private val interactor: SyncObserveInteractor,
) : FlowCollector<SyncPutTracker> {
    override suspend fun emit(value: SyncPutTracker) {
        if (isLoggable(Log.INFO, "SyncObserveInteractor")) {
            logMultiline(Log.INFO, "SyncObserveInteractor", "Receive sync.put response event")
        }
        if (isLoggable(Log.DEBUG, "SyncObserveInteractor")) {
            // Each item is printed as type|itemId, joined into one bracketed list.
            logMultiline(Log.DEBUG, "SyncObserveInteractor", "tracker:${value.items.map { "${it.type}|${it.itemId}" }}")
        }

        // Runs after logging, so the log shows the tracker even if applying it throws.
        interactor.syncRepository.applyPutTracker(value)
    }
}
