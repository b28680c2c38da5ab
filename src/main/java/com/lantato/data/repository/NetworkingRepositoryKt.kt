/*
 * Registers a connectivity callback that forwards network-available and network-lost events to two
 * lambdas, both of which do nothing by default.
 */
package com.lantato.data.repository

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import com.lantato.core.ext.android.buildNetworkRequest

/**
 * Lint is silenced here, but registerNetworkCallback still needs the ACCESS_NETWORK_STATE
 * permission at runtime.
 */
@SuppressLint("MissingPermission")
fun ConnectivityManager.registerNetworkCallbacks(
        networkRequest: NetworkRequest = buildNetworkRequest(),
        onAvailable: (Network) -> Unit = {},
        onLost : (Network) -> Unit = {}
) {
    registerNetworkCallback(
            networkRequest,
            object : ConnectivityManager.NetworkCallback() {

                override fun onAvailable(network: Network) {
                    onAvailable(network)
                }

                override fun onLost(network: Network) {
                    onLost(network)
                }
            }
    )
}
