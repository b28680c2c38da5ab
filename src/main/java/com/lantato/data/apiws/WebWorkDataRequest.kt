/*
 * Request body for the web.work.data command, sending pageId, language and a nullable integer
 * isRedirect.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

class WebWorkDataRequest(
    @SerializedName("pageId")
    private val pageId: String,
    @SerializedName("language")
    private val language: String,
    @SerializedName("isRedirect")
    private val isRedirect: Int?
) : ApiWsRequest(
    command = "web.work.data"
)
