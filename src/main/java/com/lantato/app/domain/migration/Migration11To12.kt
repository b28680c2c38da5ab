/*
 * Migration 11→12 refreshes the user from the API only when an access token exists. It then
 * assigns the user to folders in every case, whether or not a refresh ran.
 */
package com.lantato.app.domain.migration

import com.lantato.app.domain.folder.FolderAttributesInteractor
import com.lantato.data.repository.LantatoApiRepository
import com.lantato.data.repository.UserRepository

import javax.inject.Inject

class Migration11To12 @Inject constructor(
    private val userRepository: UserRepository,
    private val lantatoApiRepository: LantatoApiRepository,
    private val folderAttributesInteractor: FolderAttributesInteractor,
) : Migration(11, 12) {

    override suspend fun migrate() {
        if (userRepository.hasAccessToken()) {
            lantatoApiRepository.refreshUser()
        }

        folderAttributesInteractor.assignUserToFolders()
    }
}
