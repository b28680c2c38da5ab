package com.lantato.data.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

/**
 * Groups authors, materials and terms read from JSON. The maps keep insertion order, and reading
 * an unset lateinit field throws.
 */
class AttributionLicenseInformation {
    @SerializedName("authors")
    lateinit var authors: List<String>
        private set

    @SerializedName("materials")
    lateinit var materials: LinkedTreeMap<String, ArrayList<AttributionLicense>>
        private set

    @SerializedName("terms")
    lateinit var terms: LinkedTreeMap<String, ArrayList<LicenseTerms>>
        private set
}
