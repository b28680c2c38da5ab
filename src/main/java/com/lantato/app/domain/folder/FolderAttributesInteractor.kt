/*
 * Manages folder attribute records: it builds new records tied to the current user, seeds default
 * folders, rewrites path prefixes on rename and passes stored records to the sync interactor. The
 * suspending methods run repository work on the IO dispatcher. createDefaultFolders and
 * assignUserToFolders run on the caller's thread. Item ids are regenerated from the user's id and
 * secret key, or from 0 and "0" when there is no user.
 */
package com.lantato.app.domain.folder

import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.data.ItemType
import com.lantato.data.db.automaticfolder.FolderAttributes
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.db.automaticfolder.util.FolderRule
import com.lantato.data.generateTimestampId
import com.lantato.data.repository.FolderAttributesRepository
import com.lantato.data.repository.UserRepository
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class FolderAttributesInteractor @Inject constructor(
    private val syncInteractor: SyncInteractor,
    private val folderAttributesRepository: FolderAttributesRepository,
    private val userRepository: UserRepository
) {

    private fun buildAttributes(path: FolderPath): FolderAttributes {
        val newItemId = generateTimestampId()
        val folderAttributes = FolderAttributes(
            path.pathString,
            itemType = path.itemType,
            itemId = newItemId,
        )
        // The timestamp id set above is replaced at once, either from the signed-in user or from
        // the fixed values 0 and "0".
        userRepository.user?.let { user ->
            folderAttributes.regenerateItemIdForUser(user)
        } ?: run {
            folderAttributes.regenerateItemId(0, "0")
        }
        return folderAttributes
    }

    private fun createDefaultFolder(type: ItemType) {
        buildAttributes(FolderPath(itemType = type)).apply {
            rules.add(FolderRule.COMPOSER)
            // Both dates are set to one millisecond after the epoch.
            updatedAt = Date(1)
            createdAt = Date(1)
            // The id is regenerated again with 0 and "0", whatever user buildAttributes used.
            regenerateItemId(0, "0")
        }.let { attributes ->
            if(folderAttributesRepository.isMissingByItemId(attributes.itemId)) {
                // The record is written with overwrite set only when no record with this item id
                // exists yet, so repeated calls add nothing new.
                folderAttributesRepository.update(attributes, true)
            }
        }
    }

    suspend fun syncFolders(folders: List<FolderAttributes>, replace: Boolean = false): List<FolderAttributes> {
        return withContext(Dispatchers.IO) {
            // The records are stored first, and the stored list is passed to syncItemsIfNeeded;
            // its result is returned.
            syncInteractor.syncItemsIfNeeded(folderAttributesRepository.storeAllAttributes(folders, replace))
        }
    }

    fun assignUserToFolders() {
        val user = userRepository.user
        val userId = user?.userId ?: 0L
        val secretKey = user?.secretKey ?: "0"
        // Duplicates are removed before the read, so only the remaining records get new ids.
        folderAttributesRepository.cleanUpDuplicates()
        folderAttributesRepository.findAll(null).apply {
            if (isEmpty()) {
                // An empty result returns early and skips saveAll.
                return
            }
            forEach {
                it.regenerateItemId(userId, secretKey)
            }
        }.let {
            folderAttributesRepository.saveAll(it)
        }
    }

    fun observeFolders(type: ItemType?): Flow<List<FolderAttributes>> {
        return folderAttributesRepository.watchByType(type)
    }

    suspend fun renameFolderPaths(
        oldPath: FolderPath,
        newPath: FolderPath
    ) {
        withContext(Dispatchers.IO) {
            val oldPathString = oldPath.pathString
            val newPathString = newPath.pathString
            // Example: renaming "a/b" to "x" turns a record path "a/b/c" into "x/c".
            folderAttributesRepository.findByPath(oldPath).forEach {
                // Only a leading old path string is replaced. A null path stays null.
                it.path = it.path?.let { p -> if (p.startsWith(oldPathString)) newPathString + p.removePrefix(oldPathString) else p }
                // Each record is updated and synced on its own.
                pushFolderAttributes(it)
            }
        }
    }

    fun createDefaultFolders() {
        createDefaultFolder(ItemType.SCORE)
        createDefaultFolder(ItemType.RECORDING)
    }

    suspend fun pushFolderAttributes(
        folderAttributes: FolderAttributes,
        overwrite: Boolean = false
    ): FolderAttributes {
        return withContext(Dispatchers.IO) {
            syncInteractor.syncItemIfNeeded(
                folderAttributesRepository.update(folderAttributes, overwrite)
            )
        }
    }

    suspend fun findAttributes(path: FolderPath): FolderAttributes {
        return withContext(Dispatchers.IO) {
            // If nothing is stored for the path, a new record is built and returned without being
            // saved.
            folderAttributesRepository.findFirstByPath(path)
                ?: buildAttributes(path)
        }
    }

}
