/*
 * Base of every outgoing message: Gson writes the command name, plus an optional tracker,
 * alongside each subclass's fields.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

sealed class ApiWsRequest(
    @SerializedName("command")
    private val command: String,
    @SerializedName("tracker")
    private val tracker: com.lantato.data.apiws.ApiWsTracker?
) {

    /**
     * Most requests use this constructor and leave the tracker null.
     */
    constructor(command: String) : this(command, null)
}
