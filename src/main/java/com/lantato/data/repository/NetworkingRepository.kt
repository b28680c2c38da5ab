/*
 * Tracks device connectivity as a singleton. It seeds its state from the currently active network,
 * then updates it from network callbacks while counting the networks that are available. Changes
 * are published through a StateFlow. On each change to connected, queued actions are run in order.
 */
package com.lantato.data.repository

import android.content.Context
import android.net.Network
import android.util.Log
import com.lantato.core.ext.android.cm
import com.lantato.core.logging.logException
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class NetworkingRepository @Inject constructor(
    @ApplicationContext context: Context
) {

    private val connectivityManager = context.cm

    private val pendingActions = mutableListOf<() -> Unit>()

    /**
     * A null active network counts as disconnected.
     */
    private var connected: Boolean = connectivityManager.activeNetworkInfo.let { it != null && it.isConnected }
    private val connectionChannel = MutableStateFlow(connected)
    val isConnected get() = connected

    @FlowPreview
    val connectionFlow: Flow<Boolean> get() = connectionChannel

    /**
     * Connectivity is reported as lost only when the last tracked network goes away, so losing
     * wifi while cellular remains still reports true.
     */
    private val availableNetworks = mutableSetOf<Network>()

    init {
        connectivityManager.registerNetworkCallbacks(
            onAvailable = {
                availableNetworks += it
                onConnectionChanged(true)
            },
            onLost = {
                availableNetworks -= it
                onConnectionChanged(availableNetworks.isNotEmpty())
            }
        )
    }

    private fun onConnectionChanged(newValue: Boolean) {
        connected = newValue
        connectionChannel.value = newValue
        // Actions run first-in first-out and are removed before they run. A throwing action is
        // logged and skipped, and the rest still run. The loop re-checks connected, so it stops
        // draining if the state turns false in between.
        while (connected && pendingActions.isNotEmpty()) {
            try {
                pendingActions.removeAt(0)()
            } catch (throwable: Exception) {
                logException(Log.ERROR, "networking", throwable)
            }
        }
    }

}
