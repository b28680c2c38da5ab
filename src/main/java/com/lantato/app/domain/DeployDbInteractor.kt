/*
 * Asks the built-in navigation cache repository to deploy its database, passing the
 * debug-notification feature flag.
 */
package com.lantato.app.domain

import com.lantato.core.FeatureFlags
import com.lantato.data.repository.BuiltInNavCacheRepository
import javax.inject.Inject

class DeployDbInteractor @Inject constructor(private val builtInNavCacheRepository: BuiltInNavCacheRepository) {

    fun deployDb() {
        builtInNavCacheRepository.deployDb(FeatureFlags.showDebugNotifications)
    }
}
