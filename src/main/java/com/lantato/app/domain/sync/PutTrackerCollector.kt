/*
 * Deserializes each JSON element into a SyncPutTracker with the interactor's Gson and forwards it,
 * skipping any element that yields null.
 */
package com.lantato.app.domain.sync

import com.google.gson.JsonElement
import com.lantato.data.apiws.SyncPutTracker
import kotlinx.coroutines.flow.FlowCollector

internal class PutTrackerCollector(
    private val collector: FlowCollector<SyncPutTracker>,
    private val interactor: SyncObserveInteractor,
) : FlowCollector<JsonElement> {
    override suspend fun emit(value: JsonElement) {
        // Gson's asJsonObject throws IllegalStateException for a non-object element rather than
        // returning null.
        val sync = value.asJsonObject?.let {
            interactor.gson.fromJson(it, SyncPutTracker::class.java)
        }
        sync?.let { collector.emit(it) }
    }
}
