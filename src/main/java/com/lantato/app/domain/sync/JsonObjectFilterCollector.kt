/*
 * Passes on only JSON objects from a Gson element stream, dropping arrays, primitives and JSON
 * nulls.
 */
package com.lantato.app.domain.sync

import com.google.gson.JsonElement
import kotlinx.coroutines.flow.FlowCollector

class JsonObjectFilterCollector(
    private val collector: FlowCollector<JsonElement>,
) : FlowCollector<JsonElement> {
    override suspend fun emit(value: JsonElement) {
        if (value.isJsonObject) {
            collector.emit(value)
        }
    }
}
