/*
 * Reply mapping each file hash to an array of float ratios. Gson fills it through the protected
 * constructor.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

internal class SyncPdfRatiosResponse protected constructor() : ApiWsResponse() {

    /**
     * FloatArray compares by identity, so two parsed replies with equal numbers are unequal. The
     * values print as array references.
     */
    @SerializedName("ratios")
    lateinit var ratios: Map<String, FloatArray>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncPdfRatiosResponse) return false

        if (ratios != other.ratios) return false

        return true
    }

    override fun hashCode(): Int = ratios.hashCode()

    override fun toString(): String = "SyncPdfRatiosResponse(ratios=$ratios)"
}
