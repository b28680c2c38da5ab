/*
 * Response model for user.merge that exposes only a mergeItemId string, mapped from JSON by its
 * annotation; equals, hashCode and toString all depend on that one field.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

class UserMergeResponse protected constructor() : ApiWsResponse() {
    @SerializedName("mergeItemId")
    private lateinit var mergeItemId: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserMergeResponse) return false

        if (mergeItemId != other.mergeItemId) return false

        return true
    }

    override fun hashCode(): Int {
        // mergeItemId is lateinit, so this method, equals and toString throw if called before the
        // field has been set.
        return mergeItemId.hashCode()
    }

    override fun toString(): String {
        return "UserMergeResponse(mergeItemId=$mergeItemId)"
    }
}
