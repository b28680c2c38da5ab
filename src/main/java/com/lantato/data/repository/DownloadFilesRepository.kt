/*
 * Manages the temporary downloads folder and the save directory, whose paths come from
 * SettingsRepository.
 */
package com.lantato.data.repository

import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadFilesRepository @Inject constructor(
    private val settingsRepository: SettingsRepository
) {

    /* Temporary downloads folder, created if missing. */
    private val downloadPath: String get() = File(settingsRepository.tempDownloadsDir).apply { mkdirs() }.path

    /** Directory for saved files, from the settings. */
    val rootPath: String get() = settingsRepository.dirForSaving

    /**
     * Deletes the whole temp folder on the IO dispatcher; the next createTempFile call creates it
     * again through downloadPath.
     */
    suspend fun clearDownloads() = withContext(Dispatchers.IO) {
        File(settingsRepository.tempDownloadsDir).deleteRecursively()
    }

    /**
     * The name is the nanoTime value plus ".tmp"; only the path is built, so the file itself is
     * not created.
     */
    fun createTempFile(): File = File("$downloadPath${File.separator}${System.nanoTime()}.tmp")

}
