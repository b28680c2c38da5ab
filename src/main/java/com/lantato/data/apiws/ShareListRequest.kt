/*
 * Request that lists the recipients of the share with this id.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

internal class ShareListRequest(
    @SerializedName("shareId")
    private val shareId: Long
) : ApiWsRequest(ApiWsCommand.SHARE_LIST)
