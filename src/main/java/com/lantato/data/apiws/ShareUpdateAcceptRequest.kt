/*
 * Request that changes one accepted share, such as deleting it, sharing back, or setting
 * per-recipient permissions.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

/**
 * acceptId is a String here, while ShareAcceptResponse reads it as a Long, so callers must
 * convert. The per-recipient permissions are Strings, unlike the Int general flags.
 */
internal class ShareUpdateAcceptRequest(
    @SerializedName("acceptId")
    private val acceptId: String,
    @SerializedName("delete")
    private val delete: Int?,
    @SerializedName("shareback")
    private val shareback: Int?,
    @SerializedName("recipientCanCopyIndividual")
    private val recipientCanCopyIndividual: String?,
    @SerializedName("recipientCanAnnotateIndividual")
    private val recipientCanAnnotateIndividual: String?,
    @SerializedName("recipientCanStartSharebackIndividual")
    private val recipientCanStartSharebackIndividual: String?
) : ApiWsRequest(ApiWsCommand.SHARE_UPDATE_ACCEPT)
