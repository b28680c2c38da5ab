/*
 * Request that uploads changed items as raw JSON objects, optionally with a tracker of the items
 * sent.
 */
package com.lantato.data.apiws

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * This is the only request here that hands a tracker to the base class.
 */
internal class SyncPutRequest(
    @SerializedName("items")
    private val items: List<JsonObject>,
    tracker: SyncPutTracker?
) : ApiWsRequest(ApiWsCommand.SYNC_PUT, tracker) {

    constructor(items: List<JsonObject>) : this(items, null)
}
