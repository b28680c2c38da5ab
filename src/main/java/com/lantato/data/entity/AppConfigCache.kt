/*
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys absent from
 * the JSON keep these values.
 */
package com.lantato.data.entity

import com.google.gson.annotations.SerializedName

data class AppConfigCache(
    @SerializedName("minimalVersion") val minimalVersion: Int = -1,
    @SerializedName("recommendedVersion") val recommendedVersion: Int = -1,
    @SerializedName("storeUrl") val storeUrl: String = "",
    @SerializedName("apiVersion") val apiVersion: Int = 0,
    @SerializedName("sharingLevel") val sharingLevel: Int = 0
)
