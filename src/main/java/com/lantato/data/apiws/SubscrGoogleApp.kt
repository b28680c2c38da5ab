/*
 * Request that passes a purchase token under the subscr.google.app command.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

internal class SubscrGoogleApp(
    @SerializedName("purchaseToken")
    private val purchaseToken: String
) : ApiWsRequest(ApiWsCommand.SUBSCR_GOOGLE_APP)
