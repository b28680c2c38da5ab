/*
 * Request that fetches sync data from a given revision point.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

/**
 * The three revision numbers are required. skipSync and limit default to null, so callers can omit
 * them.
 */
internal class SyncGetRequest(
    @SerializedName("revisionRequested")
    private val revisionRequested: Int,
    @SerializedName("revisionMajor")
    private val revisionMajor: Int,
    @SerializedName("revisionPosition")
    private val revisionPosition: Int,
    @SerializedName("skipSync")
    private val skipSync: Int? = null,
    @SerializedName("limit")
    private val limit: Int? = null
) : ApiWsRequest(ApiWsCommand.SYNC_GET)
