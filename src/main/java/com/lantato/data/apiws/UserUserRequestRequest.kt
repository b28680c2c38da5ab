/*
 * Request body for the user.userrequest command, carrying type, os, version, subject, message,
 * deviceId and email, all as non-null strings serialized under their own names.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

class UserUserRequestRequest(
    @SerializedName("type")
    private val type: String,
    @SerializedName("os")
    private val os: String,
    @SerializedName("version")
    private val version: String,
    @SerializedName("subject")
    private val subject: String,
    @SerializedName("message")
    private val message: String,
    @SerializedName("deviceId")
    private val deviceId: String,
    @SerializedName("email")
    private val email: String
) : ApiWsRequest(
    command = "user.userrequest"
)
