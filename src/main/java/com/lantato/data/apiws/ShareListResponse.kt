/*
 * Reply to a share list. It holds the share's accept limit and a map of recipients keyed by
 * string. Gson fills both through the protected constructor.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName
import com.lantato.data.entity.Recipient

internal class ShareListResponse protected constructor() : ApiWsResponse() {

    @SerializedName("disableAfterAcceptedTimes")
    var disableAfterAcceptedTimes = 0L
        private set

    /**
     * This is lateinit, so equals, hashCode and toString throw when the key is absent. Map
     * equality compares entries using Recipient's own equals.
     */
    @SerializedName("recipients")
    lateinit var recipients: Map<String, Recipient>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareListResponse) return false

        if (disableAfterAcceptedTimes != other.disableAfterAcceptedTimes) return false
        if (recipients != other.recipients) return false

        return true
    }

    override fun hashCode(): Int {
        var result = disableAfterAcceptedTimes.hashCode()
        result = 31 * result + recipients.hashCode()
        return result
    }

    override fun toString(): String =
        "ShareListResponse(disableAfterAcceptedTimes=$disableAfterAcceptedTimes, recipients=$recipients)"
}
