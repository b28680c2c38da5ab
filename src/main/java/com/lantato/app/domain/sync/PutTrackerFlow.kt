/*
 * Adapts a JSON element flow into a SyncPutTracker flow; each collect call collects the source
 * again through a new PutTrackerCollector.
 */
package com.lantato.app.domain.sync

import com.google.gson.JsonElement
import com.lantato.data.apiws.SyncPutTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PutTrackerFlow(
    private val flow: Flow<JsonElement>,
    private val interactor: SyncObserveInteractor,
) : Flow<SyncPutTracker> {
    override suspend fun collect(collector: FlowCollector<SyncPutTracker>) {
        flow.collect(PutTrackerCollector(collector, interactor))
    }
}
