/*
 * Request that edits the user's profile or credentials.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers name only what they change, for example
 * UserEditRequest(firstName = "A").
 */
internal class UserEditRequest(
    @SerializedName("avatar")
    private val avatar: String? = null,
    @SerializedName("firstName")
    private val firstName: String? = null,
    @SerializedName("lastName")
    private val lastName: String? = null,
    @SerializedName("username")
    private val username: String? = null,
    @SerializedName("email")
    private val email: String? = null,
    @SerializedName("password")
    private val password: String? = null,
    @SerializedName("oldPassword")
    private val oldPassword: String? = null
) : ApiWsRequest(ApiWsCommand.USER_EDIT)
