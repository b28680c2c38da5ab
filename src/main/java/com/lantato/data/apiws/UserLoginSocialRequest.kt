package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

/**
 * isBrowser is serialized as a JSON true or false; isBrowser, email and password are omitted when null.
 */
internal class UserLoginSocialRequest(
    @SerializedName("provider")
    private val provider: String,
    @SerializedName("socialToken")
    private val socialToken: String,
    @SerializedName("language")
    private val language: String,
    @SerializedName("isBrowser")
    private val isBrowser: Boolean?,
    @SerializedName("email")
    private val email: String?,
    @SerializedName("password")
    private val password: String?
) : ApiWsRequest(ApiWsCommand.USER_LOGIN_SOCIAL)
