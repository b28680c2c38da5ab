/*
 * Reply to a share creation. It holds the new share id and its access key, and Gson fills it
 * through the protected constructor.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

internal class ShareShareResponse protected constructor() : ApiWsResponse() {

    @SerializedName("shareId")
    var shareId = 0L
        private set

    /**
     * This is private with no getter, so callers see it only through toString and equality. It is
     * lateinit, so those members throw if the key was absent.
     */
    @SerializedName("accessKey")
    private lateinit var accessKey: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareShareResponse) return false

        if (shareId != other.shareId) return false
        if (accessKey != other.accessKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shareId.hashCode()
        result = 31 * result + accessKey.hashCode()
        return result
    }

    override fun toString(): String = "ShareShareResponse(shareId=$shareId, accessKey=$accessKey)"
}
