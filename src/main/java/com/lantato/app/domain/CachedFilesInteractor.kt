/*
 * Removes cached data from disk and, through the repositories, from stored metadata.
 * clearAllCaches wipes the four directories named by SettingsRepository, and clearCache also
 * empties AllItemRepository. reconcileLocalFiles reads every local file record and marks the
 * synced ones FAILED. It then deletes the files and preview entries in the saving directory whose
 * hash is not held by an unsynced record, and wipes the temp directory. All disk work runs on
 * Dispatchers.IO.
 */
package com.lantato.app.domain

import android.util.Log
import com.lantato.core.ext.android.childFile
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.db.LocalFileState
import com.lantato.data.repository.AllItemRepository
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.UserRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes cached files and clears cached metadata.
 */
class CachedFilesInteractor @Inject constructor(
    private val allItemRepository: AllItemRepository,
    private val localFileRepository: LocalFileRepository,
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository
) {

    /**
     * A top-level file is kept when its name before the first dot is in excludedFileHashes, and a
     * previews entry is kept when its whole name is; everything else is deleted. listFiles yields
     * null for a missing or unreadable directory, so the fallback turns that into no work.
     */
    private suspend fun deleteCachedFiles(excludedFileHashes: Set<String>) {
        val cachedFiles = File(settingsRepository.dirForSaving).listFiles { file ->
            file.isUnlistedFile(excludedFileHashes)
        } ?: arrayOf()
        cachedFiles.forEach {
            it.delete()
            if (isLoggable(Log.INFO, TAG)) {
                logMultiline(Log.INFO, TAG, "file ${it.name} was deleted")
            }
        }

        val previews = File(settingsRepository.dirForSaving).childFile("previews").listFiles { file ->
            file.isUnlistedDirectory(excludedFileHashes)
        } ?: arrayOf()
        previews.forEach {
            it.deleteRecursively()
            if (isLoggable(Log.INFO, TAG)) {
                logMultiline(Log.INFO, TAG, "dir ${it.name} was deleted")
            }
        }

        deleteAudioCache()
    }

    /**
     * For example, for "abc.jpg" the key is "abc", and a name without a dot is used whole.
     * Directories never match, so they survive this pass.
     */
    private fun File.isUnlistedFile(excludedFileHashes: Set<String>): Boolean {
        return isFile && !excludedFileHashes.contains(name.substringBefore('.'))
    }

    /**
     * There is no isFile or isDirectory check, so a plain file under previews can match too, and
     * deleteRecursively removes it.
     */
    private fun File.isUnlistedDirectory(excludedFileHashes: Set<String>): Boolean {
        return !excludedFileHashes.contains(name)
    }

    private suspend fun deleteImageCache(): Boolean = withContext(Dispatchers.IO) {
        return@withContext File(settingsRepository.dirForSaving).deleteRecursively()
    }

    private suspend fun deleteAudioCache(): Boolean = withContext(Dispatchers.IO) {
        return@withContext File(settingsRepository.tempDir).deleteRecursively()
    }

    /**
     * All four deletions run regardless of earlier outcomes, and the Boolean returned is
     * deletePdfCache's result alone.
     */
    suspend fun clearAllCaches(): Boolean = withContext(Dispatchers.IO) {
        deleteImageCache()
        deleteAudioCache()
        deleteThumbnailCache()
        deletePdfCache()
    }

    /**
     * Clear file system and metadata cache
     */
    suspend fun clearCache() = withContext(Dispatchers.IO) {
        clearAllCaches()
        allItemRepository.clearAll()
    }

    suspend fun reconcileLocalFiles() = withContext(Dispatchers.IO) {
        val allFiles = localFileRepository.findAll()
        val syncedFiles = allFiles.filter { it.isSynced }
        val unsyncedFiles = allFiles.filterNot { it.isSynced }
        val cachedFileHashes = unsyncedFiles.mapNotNull { it.effectiveFileHash }.toSet()

        // Only unsynced records contribute hashes, so the cached files of these synced records are
        // deleted next.
        localFileRepository.updateDownloadStates(syncedFiles, LocalFileState.FAILED)

        // delete cached files that don't belong to unsynced local files
        deleteCachedFiles(cachedFileHashes)
    }

    suspend fun deleteThumbnailCache(): Boolean = withContext(Dispatchers.IO) {
        return@withContext File(settingsRepository.exportDir).deleteRecursively()
    }

    fun refreshUserData() {
        val userId = userRepository.user?.userIdString ?: "special-id-if-user-is-null"
        allItemRepository.clearUserItems(userId)
    }

    suspend fun deletePdfCache(): Boolean = withContext(Dispatchers.IO) {
        return@withContext File(settingsRepository.qrCodeDir).deleteRecursively()
    }

    companion object {
        private const val TAG = "CachedFilesInteractor"
    }
}
