/*
 * Request that sends a username and password under user.login; both are nullable.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

internal class UserLoginRequest(
    @SerializedName("username")
    private val username: String?,
    @SerializedName("password")
    private val password: String?
) : ApiWsRequest(ApiWsCommand.USER_LOGIN)
