/*
 * Reports whether the active network is metered, read from the system ConnectivityManager.
 */
package com.lantato.data.repository

import android.net.ConnectivityManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectivityRepository @Inject constructor(
    private val connectivityManager: ConnectivityManager
) {
    fun isMetered(): Boolean =
        connectivityManager.isActiveNetworkMetered
}
