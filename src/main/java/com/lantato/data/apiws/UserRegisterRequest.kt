/*
 * Gson request body for the user.register command, carrying email, password and language as
 * same-named JSON fields.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

class UserRegisterRequest(
    @SerializedName("email")
    private val email: String,
    @SerializedName("password")
    private val password: String,
    @SerializedName("language")
    private val language: String
) : ApiWsRequest(
    command = "user.register"
)
