/*
 * Extracts the tracker element from each socket response and forwards it, skipping responses whose
 * tracker is null.
 */
package com.lantato.app.domain.sync

import com.google.gson.JsonElement
import com.lantato.data.ws.response.SocketResponse2
import kotlinx.coroutines.flow.FlowCollector

class TrackerElementCollector(
    private val collector: FlowCollector<JsonElement>,
) : FlowCollector<SocketResponse2> {
    override suspend fun emit(value: SocketResponse2) {
        value.tracker?.let { collector.emit(it) }
    }
}
