package com.lantato.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only Gson writes these fields through the private setters. Any field stays null when its key is
 * absent.
 */
class AttributionLicense {
    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("copyright")
    var copyright: String? = null
        private set

    @SerializedName("holder")
    var holder: String? = null
        private set

    @SerializedName("type")
    var type: String? = null
        private set
}
