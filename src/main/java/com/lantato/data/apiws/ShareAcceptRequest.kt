/*
 * Request that accepts a share by passing its access key.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

internal class ShareAcceptRequest(
    @SerializedName("accessKey")
    private val accessKey: String
) : ApiWsRequest(ApiWsCommand.SHARE_ACCEPT)
