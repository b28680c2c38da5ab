/*
 * Reply to a share accept. Gson builds it through the protected constructor, and only reads of the
 * two fields are public.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

internal class ShareAcceptResponse protected constructor() : ApiWsResponse() {

    @SerializedName("acceptId")
    var acceptId = 0L
        private set

    /**
     * This is an Int flag, not a Boolean, and it stays 0 when the key is missing.
     */
    @SerializedName("recipientCanStartShareback")
    var recipientCanStartShareback = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareAcceptResponse) return false

        if (acceptId != other.acceptId) return false
        if (recipientCanStartShareback != other.recipientCanStartShareback) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both fields. For example, acceptId 5 and flag 1 give 5 * 31 + 1 = 156, since a
        // small Long hashes to itself.
        var result = acceptId.hashCode()
        result = 31 * result + recipientCanStartShareback
        return result
    }

    override fun toString(): String =
        "ShareAcceptResponse(acceptId=$acceptId, recipientCanStartShareback=$recipientCanStartShareback)"
}
