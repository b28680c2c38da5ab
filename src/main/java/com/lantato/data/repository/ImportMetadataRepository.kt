/*
 * Derives import details from a source file name and a temporary copy of the file: a stored name
 * built from a hash, an item type chosen by extension, and a metadata map. createMetadata fills
 * blank editable fields first. It then adds a page count for scores using PdfRenderer, or a
 * duration for recordings using MediaMetadataRetriever. Finally it adds file type and size and
 * converts the map with toMetadata.
 */
package com.lantato.data.repository

import android.graphics.pdf.PdfRenderer
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import com.lantato.data.ItemType
import com.lantato.data.db.Metadata
import com.lantato.data.db.toMetadata
import com.lantato.data.entity.SupportedFileFormat
import java.io.File
import javax.inject.Inject

class ImportMetadataRepository @Inject constructor() {

  /**
   * Returns milliseconds, or 0 when the retriever reports no duration.
   */
  private fun readAudioDuration(audio: File): Long {
    val mp3Info = MediaMetadataRetriever()
    try {
      mp3Info.setDataSource(audio.path)
      return mp3Info.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
    } finally {
      mp3Info.release()
    }
  }

  /**
   * The nested finally blocks close the renderer before the file descriptor, even when reading the
   * page count throws.
   */
  private fun countPdfPages(pdf: File): Int {
    val pfd = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY)
    try {
      val pdfRenderer = PdfRenderer(pfd)
      try {
        return pdfRenderer.pageCount
      } finally {
        pdfRenderer.close()
      }
    } finally {
      pfd.close()
    }
  }

  /**
   * "song.mp3" with hash "ab12" gives "ab12.mp3"; a name with no dot gives just "ab12".
   */
  fun buildFileName(srcFileName: String, tempFileHash: String): String {
    val fileExt = srcFileName.getExtension()
    return if (fileExt.isNotBlank()) {
      "$tempFileHash.${fileExt}"
    } else tempFileHash
  }

  /**
   * Score formats are checked first. An unknown or empty extension throws IllegalStateException
   * through error().
   */
  fun inferItemType(srcFileName: String): ItemType {
    val fileExt = srcFileName.getExtension()
    return when {
      SupportedFileFormat.scores.isSupportedExtension(fileExt) -> ItemType.SCORE
      SupportedFileFormat.recordings.isSupportedExtension(fileExt) -> ItemType.RECORDING
      else -> error("Undefined extension $fileExt; can't infer ItemType")
    }
  }

  fun createMetadata(srcFileName: String, tempFile: File, itemType: ItemType): Metadata {
    // Access-ordered map
    val metadata = LinkedHashMap<String, String>(8, 1.0f, true)
    // "my_song.pdf" becomes "my song".
    metadata["Work Title"] = srcFileName.getBaseName().replace('_', ' ')
    metadata["Title"] = ""
    metadata["Composer"] = ""
    metadata["Description"] = ""
    metadata["Publisher"] = ""

    when (itemType) {
      ItemType.SCORE -> {
        val pages = countPdfPages(tempFile).toString()
        metadata["Page Count"] = pages
        // Both keys receive the same page count string.
        metadata["# of PDF Pages"] = pages
      }
      ItemType.RECORDING -> {
        metadata["Performers"] = ""
        // 185000 ms gives 185 s, which formats as "03:05". Minutes are not capped, so 3700 s gives
        // "61:40".
        val sec = readAudioDuration(tempFile) / 1000
        val min = sec / 60
        val secLeft = (sec) % 60
        metadata["Audio Length"] = "%02d:%02d".format(min, secLeft)
      }
      else -> {}
    }

    metadata["File Type"] = srcFileName.getExtension()
    // The size is floored at 10486 bytes, so the smallest value shown is "0.01" MB. 2097152 bytes
    // shows "2.00". The default locale decides the decimal separator.
    metadata["File Size"] = "%.2f".format(tempFile.length().coerceAtLeast(10486L) / 1024f / 1024f)

    return metadata.toMetadata()
  }
}
