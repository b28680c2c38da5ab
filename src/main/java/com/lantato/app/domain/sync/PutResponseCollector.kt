package com.lantato.app.domain.sync

import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.apiws.SyncPutTracker
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs each sync.put tracker, then applies it to the repository.
 */
internal class PutResponseCollector(
    private val interactor: SyncObserveInteractor,
) : FlowCollector<SyncPutTracker> {
    override suspend fun emit(value: SyncPutTracker) {
        if (isLoggable(4, "SyncObserveInteractor")) {
            logMultiline(4, "SyncObserveInteractor", "Receive sync.put response event")
        }
        if (isLoggable(3, "SyncObserveInteractor")) {
            // Debug line lists each tracked item as "type|itemId".
            logMultiline(3, "SyncObserveInteractor", "tracker:${value.items.map { "${it.type}|${it.itemId}" }}")
        }

        interactor.syncRepository.applyPutTracker(value)
    }
}
