/*
 * Wraps a Gson element flow so that each collection runs through JsonObjectFilterCollector, which
 * forwards only JSON objects downstream.
 */
package com.lantato.app.domain.sync

import com.google.gson.JsonElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonObjectFilterFlow(
    private val flow: Flow<JsonElement>,
) : Flow<JsonElement> {
    override suspend fun collect(collector: FlowCollector<JsonElement>) {
        flow.collect(JsonObjectFilterCollector(collector))
    }
}
