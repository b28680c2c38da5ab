/*
 * Request that changes an existing share by id. It can stop new accepts, refresh or revoke access,
 * change the frozen content, and adjust the general permissions and accept limit. Every argument
 * except shareId is nullable, so a caller sets only what it changes.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

/**
 * shareId is the Long that ShareShareResponse returns. The general flags and
 * disableAfterAcceptedTimes use the same keys and types as ShareShareRequest. The last three
 * values are Strings whose format this class does not check.
 */
internal class ShareUpdateRequest(
    @SerializedName("shareId")
    private val shareId: Long,
    @SerializedName("disableNewAccepts")
    private val disableNewAccepts: Int?,
    @SerializedName("refreshAccessKey")
    private val refreshAccessKey: Int?,
    @SerializedName("delete")
    private val delete: Int?,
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
    private val disableAfterAcceptedTimes: Long?,
    @SerializedName("revokeAllSharebacks")
    private val revokeAllSharebacks: Int?,
    @SerializedName("revokeAllAccepts")
    private val revokeAllAccepts: Int?,
    @SerializedName("updateListScoreFrozenAnnotations")
    private val updateListScoreFrozenAnnotations: String?,
    @SerializedName("removeAnnotationItemsFromFrozen")
    private val removeAnnotationItemsFromFrozen: String?,
    @SerializedName("removeSharerAnnotationItemsFromFrozen")
    private val removeSharerAnnotationItemsFromFrozen: String?
) : ApiWsRequest(ApiWsCommand.SHARE_UPDATE)
