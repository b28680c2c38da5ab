/*
 * Gson request body for the user.merge command, serializing the previous user's id and password.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

class UserMergeRequest(
    @SerializedName("previousUserId")
    private val previousUserId: Long,
    @SerializedName("previousUserPassword")
    private val previousUserPassword: String
) : ApiWsRequest(
    command = "user.merge"
)
