/*
 * Reports whether Google Play services are usable on this device, treating only a SUCCESS status
 * from GoogleApiAvailability as available.
 */
@file:JvmName("InstallerKt")

package com.lantato.app.domain.subscription

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

internal fun Context.isPlayServicesAvailable(): Boolean {
    val availability = GoogleApiAvailability.getInstance()
    val code = availability.isGooglePlayServicesAvailable(this)
    return code == ConnectionResult.SUCCESS
}
