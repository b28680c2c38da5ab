/*
 * Reads the bundled licenses.json asset and parses it with Gson into
 * AttributionLicenseInformation, synchronously on the calling thread.
 */
package com.lantato.data.repository

import android.content.Context
import com.google.gson.Gson
import com.lantato.core.ext.android.readAssetText
import com.lantato.data.entity.AttributionLicenseInformation
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject

class AttributionLicensesRepository @Inject constructor(
    private val gson: Gson,
    @ApplicationContext private val context: Context
) {
    /**
     * Failure to read the asset is passed to the caller as IOException rather than handled here.
     */
    @Throws(IOException::class)
    fun loadLicenses(): AttributionLicenseInformation {
        val text = context.readAssetText("licenses.json")
        return gson.fromJson(text, AttributionLicenseInformation::class.java)
    }
}
