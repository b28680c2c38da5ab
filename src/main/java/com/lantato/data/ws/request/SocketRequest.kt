/*
 * Wraps an outgoing socket message as a named event with an optional JSON payload.
 */
package com.lantato.data.ws.request

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class SocketRequest(
    @SerializedName("event") val event: String,
    @SerializedName("data") val data: JsonElement?
)
