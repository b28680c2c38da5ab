/*
 * Copies stored LocalFile content into the configured export directory and writes M3U playlists
 * for set lists. Each method finds an entity's stored file under the saving directory through
 * resolveLocalFile. The file work runs on the IO dispatcher, and exports create exportDir if it is
 * missing.
 */
package com.lantato.app.domain

import com.lantato.core.ext.android.childFile
import com.lantato.core.ext.jvm.copyTo
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList
import com.lantato.data.db.getFullTitle
import com.lantato.data.repository.CurrentServerRepository
import com.lantato.data.repository.SettingsRepository
import java.io.File
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportInteractor @Inject constructor(
  private val settingsRepository: SettingsRepository,
  private val currentServerRepository: CurrentServerRepository
) {
  suspend fun exportFile(entity: LocalFile): File = withContext(Dispatchers.IO) {
    val file = resolveLocalFile(entity)
    File(settingsRepository.exportDir).mkdirs()
    // The target name is the full title with its extension, and the copy overwrites, so two
    // entities with the same title replace each other.
    val dest = File(settingsRepository.exportDir, entity.getFullTitle(withExtension = true))
    file.copyTo(dest, overwrite = true)
    dest
  }

  suspend fun exportFiles(entities: List<LocalFile>): List<File> = withContext(Dispatchers.IO) {
    // Only a single entity is copied into exportDir. With several entities, their files in the
    // saving directory are returned without copying, and an empty list gives an empty list.
    if (entities.size == 1) listOf(exportFile(entities.single())) else entities.map { resolveLocalFile(it) }
  }

  suspend fun exportPlaylist(setList: SetList): File = withContext(Dispatchers.IO) {
    val builder = StringBuilder()
    builder.append("#EXTM3U").append("\n").append("\n")
    val files = setList.resolveLocalFiles()
    // Commercial recordings and entities flagged complete get no playlist entry.
    files.filter { !it.isCommercialRecording && !it.isComplete }.forEach { sheet ->
      // Duration in seconds from a "min:sec" value
      val duration = sheet.audioLength?.split(":")?.let { splitDuration ->
        val min = if (splitDuration.size > 1) splitDuration[0].toInt() else 0
        // For "3:25" this gives 3*60+25 = 205, and for "45" the single part counts as seconds,
        // giving 45. A null length gives 0, and a non-numeric part makes toInt throw.
        val sec = splitDuration.lastOrNull()?.toInt() ?: 0
        min * 60 + sec
      } ?: 0
      builder.append("#EXTINF:").append(duration).append(", ").append(sheet.getFullTitle(withExtension = false)).append("\n")
      builder.append(sheet.buildHashUrl(currentServerRepository.getSearchUrl())).append("\n")
      builder.append("\n")
    }
    File(settingsRepository.exportDir).mkdirs()
    val file = File(settingsRepository.exportDir).childFile("${setList.name}.m3u")
    // An earlier playlist with the same set-list name is deleted and written again from scratch.
    if (file.exists()) {
      file.delete()
    }
    file.createNewFile()
    file.writeText(builder.toString())
    file
  }

  fun resolveLocalFile(localFile: LocalFile): File {
    return localFile.getFileIn(settingsRepository.dirForSaving)
  }

  suspend fun writeFileToStream(entity: LocalFile, stream: OutputStream) {
    withContext(Dispatchers.IO) {
      resolveLocalFile(entity).copyTo(stream)
    }
  }
}
