/*
 * Carries an API error code, an HTTP status and user-facing text inside an IOException, so callers
 * of OkHttp can catch it like any other network failure.
 */
package com.lantato.data.api

import java.io.IOException

class ErrorResponseException(
    val apiCode: Int,
    val httpCode: Int,
    val userMessage: String,
    val details: String? = null
) : IOException() {
    override val message: String
        get() = buildString {
            // Example: apiCode 2101 and httpCode 400 give "[2101 / 400] text | details". The
            // details part is dropped when it is null or equal to the text.
            append("[").append(apiCode).append(" / ").append(httpCode).append("] ")
            append(userMessage)
            if (details != null && details != userMessage) {
                append(" | ")
                append(details)
            }
        }
}
