/*
 * Alternative incoming socket message shape that pairs event and payload with an optional command,
 * an error flag and an opaque JSON tracker.
 */
package com.lantato.data.ws.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class SocketResponse2(
    @SerializedName("event") val event: String,
    @SerializedName("data") val data: JsonElement?,
    @SerializedName("command") val command: String?,
    @SerializedName("error") val error: Boolean,
    @SerializedName("tracker") val tracker: JsonElement?
)
