package com.lantato.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Holds a membership's expiry date, expired and recurring flags, and source, read from short JSON
 * keys.
 */
class Membership(
    @SerializedName("expdate") val expirationDate: Date,
    @SerializedName("isexpired") val isExpired: Boolean,
    @SerializedName("isrecur") val isRecurring: Boolean,
    @SerializedName("source") val source: String,
)
