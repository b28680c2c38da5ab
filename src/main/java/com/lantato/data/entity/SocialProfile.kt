/*
 * Profile fields that Gson reads from snake_case JSON keys; any of them may be null.
 */
package com.lantato.data.entity

import com.google.gson.annotations.SerializedName

data class SocialProfile(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("avatar_url") val avatarUrl: String?,
)
