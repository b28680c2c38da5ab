/*
 * Gson-mapped shape of an incoming socket message: event name, status, raw JSON payload, optional
 * membership and item array, and a numeric id.
 */
package com.lantato.data.ws.response

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.lantato.data.entity.Membership

/**
 * As a data class, equals, hashCode and copy cover all six fields.
 */
data class SocketResponse(
    @SerializedName("event") val event: String,
    @SerializedName("status") val status: String,
    @SerializedName("data") val data: JsonElement?,
    @SerializedName("membership") val membership: Membership?,
    @SerializedName("items") val items: JsonArray?,
    @SerializedName("id") val id: Long
)
