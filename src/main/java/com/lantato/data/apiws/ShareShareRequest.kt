/*
 * Request that creates a share rooted at one item. It sends the share's general permissions and
 * its accept limit.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

/**
 * Only rootItemId is required. Every other setting is nullable so a caller can leave it unset, and
 * the flags are Int rather than Boolean.
 */
internal class ShareShareRequest(
    @SerializedName("rootItemId")
    private val rootItemId: String,
    @SerializedName("frozenListItems")
    private val frozenListItems: Int?,
    @SerializedName("frozenAnnotations")
    private val frozenAnnotations: Int?,
    @SerializedName("recipientCanCopyGeneral")
    private val recipientCanCopyGeneral: Int?,
    @SerializedName("recipientCanAnnotateGeneral")
    private val recipientCanAnnotateGeneral: Int?,
    @SerializedName("recipientCanStartSharebackGeneral")
    private val recipientCanStartSharebackGeneral: Int?,
    @SerializedName("disableAfterAcceptedTimes")
    private val disableAfterAcceptedTimes: Long?
) : ApiWsRequest(ApiWsCommand.SHARE_SHARE)
