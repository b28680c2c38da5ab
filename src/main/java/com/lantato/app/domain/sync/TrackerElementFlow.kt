/*
 * Turns a socket response flow into a flow of tracker JSON elements by collecting the source
 * through TrackerElementCollector on each collect call.
 */
package com.lantato.app.domain.sync

import com.google.gson.JsonElement
import com.lantato.data.ws.response.SocketResponse2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackerElementFlow(
    private val flow: Flow<SocketResponse2>,
) : Flow<JsonElement> {
    override suspend fun collect(collector: FlowCollector<JsonElement>) {
        flow.collect(TrackerElementCollector(collector))
    }
}
