package com.lantato.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Holds a license's name and link from JSON, and each stays null when absent.
 */
class LicenseTerms {
    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("link")
    var link: String? = null
        private set
}
