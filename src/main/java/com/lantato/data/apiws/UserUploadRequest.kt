/*
 * Request body for the user.upload command, serializing one url field.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

class UserUploadRequest(
    @SerializedName("url")
    private val url: String
) : ApiWsRequest(
    command = "user.upload"
)
