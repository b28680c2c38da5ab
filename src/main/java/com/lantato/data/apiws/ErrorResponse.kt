/*
 * Reply holding an error message and numeric code. Gson fills it through the protected no-arg
 * constructor, and callers can only read it.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

internal class ErrorResponse protected constructor() : ApiWsResponse() {

    /**
     * This is lateinit, so equals, hashCode and toString throw if the JSON carried no message.
     */
    @SerializedName("message")
    lateinit var message: String
        private set

    /**
     * Stays 0 when the JSON has no code.
     */
    @SerializedName("code")
    var code = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResponse) return false

        if (message != other.message) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + code
        return result
    }

    override fun toString(): String = "ErrorResponse(message=$message, code=$code)"
}
