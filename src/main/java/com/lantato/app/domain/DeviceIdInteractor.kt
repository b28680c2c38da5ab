/*
 * Returns the stored installation id, or creates a random UUID, saves it and returns it, so later
 * calls see the same id.
 */
package com.lantato.app.domain

import com.lantato.data.repository.UserRepository
import java.util.UUID.randomUUID
import javax.inject.Inject

class DeviceIdInteractor @Inject constructor(private val userRepository: UserRepository) {

    fun getDeviceId(): String {
        // .also applies only to the newly generated string, so an existing id is never rewritten.
        return userRepository.installedAppId ?: randomUUID().toString()
                .also { userRepository.installedAppId = it }
    }
}
