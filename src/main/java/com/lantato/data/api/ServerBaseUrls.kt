/*
 * Holds one region's base URLs as deserialized by Gson. allUrls drops rest2 when it is null, and
 * rest2Url gives an empty string in its place.
 */
package com.lantato.data.api

import com.google.gson.annotations.SerializedName

open class ServerBaseUrls(
    @SerializedName("rest") private val restUrl: String,
    @SerializedName("rest2") val nonNullRest2Url: String?,
    @SerializedName("ws") val wsUrl: String,
    @SerializedName("stor") val storageUrl: String,
    @SerializedName("convert") val convertUrl: String,
) {
    val allUrls: List<String>
        get() = listOfNotNull(restUrl, nonNullRest2Url, wsUrl, storageUrl, convertUrl)

    val rest2Url: String
        get() = nonNullRest2Url ?: ""
}
