/*
 * Exposes the server currently selected in the repository.
 */
package com.lantato.app.domain

import com.lantato.data.api.SelectedServer
import com.lantato.data.repository.CurrentServerRepository
import javax.inject.Inject

class CurrentServerInteractor @Inject constructor(
    private val currentServerRepository: CurrentServerRepository
) {

    /**
     * This is a bound property reference, so each get() reads the repository's current value
     * rather than a snapshot.
     */
    private val selectedServerProperty = currentServerRepository::selectedServer

    fun getSelectedServer(): SelectedServer = selectedServerProperty.get()
}
