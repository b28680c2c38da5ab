/*
 * Saves bitmaps as PNG files in the QR code directory from settings, working on the IO dispatcher.
 * If a file with that name already exists, it is returned as is and not rewritten.
 */
package com.lantato.app.domain

import android.graphics.Bitmap
import com.lantato.data.repository.SettingsRepository
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QrcodeInteractor @Inject constructor(
  private val settingsRepository: SettingsRepository
) {

  /**
   * Creates the directory before building <dir>/<fileName>.png, so the later write has a parent
   * folder.
   */
  private fun cacheFile(fileName: String): File {
    File(settingsRepository.qrCodeDir).mkdirs()
    return File(settingsRepository.qrCodeDir, "$fileName.png")
  }

  suspend fun saveBitmap(bitmap: Bitmap, name: String): File = withContext(Dispatchers.IO) {
    cacheFile(name).also {
      if (!it.exists()) {
        FileOutputStream(it).use { out ->
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
      }
    }
  }
}
