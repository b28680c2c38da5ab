/*
 * Request body for the web.work.search command: a required query, plus page and searchEngine,
 * which are null unless the caller passes them.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

class WebWorkSearchRequest(
    @SerializedName("query")
    private val query: String,
    @SerializedName("page")
    private val page: Int? = null,
    @SerializedName("searchEngine")
    private val searchEngine: String? = null
) : ApiWsRequest(
    command = "web.work.search"
)
