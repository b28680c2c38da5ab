/*
 * Reply to a share update, holding only an optional access key.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

internal class ShareUpdateResponse protected constructor() : ApiWsResponse() {

    @SerializedName("accessKey")
    private var accessKey: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareUpdateResponse) return false

        if (accessKey != other.accessKey) return false

        return true
    }

    override fun hashCode(): Int = accessKey?.hashCode() ?: 0

    override fun toString(): String = "ShareUpdateResponse(accessKey=$accessKey)"
}
