/*
 * Imports content from URIs into app-owned files. resolveFileName works out a name for a URI,
 * createImportFile makes a file with that name under the import directory, and copyUriToFile fills
 * it from the URI's stream. copyIntoTempDir copies a file into the saving directory. Both
 * directory paths come from SettingsRepository, and each getter creates its directory on every
 * call.
 */
package com.lantato.data.repository

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import com.lantato.core.ext.android.forEachRow
import com.lantato.core.ext.android.queryCursor
import com.lantato.core.ext.android.childFile
import com.lantato.core.ext.jvm.copyFileTo
import com.lantato.core.ext.jvm.copyToFile
import com.lantato.core.logging.logWithTag
import com.lantato.core.logging.printException
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import java.util.UUID
import javax.inject.Inject

class ImportRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settingsRepository: SettingsRepository,
) {

    /**
     * Declared nullable, so every use goes through safe calls. If it is null, queries do nothing
     * and copyUriToFile returns null.
     */
    private val contentResolver: ContentResolver?
        get() = context.contentResolver

    private fun queryCursor(
        uri: Uri,
        onRow: (cursor: Cursor) -> Unit,
    ) {
        // Exceptions from the query or from onRow, such as a missing column, are logged and
        // swallowed, so resolveFileName moves on to its next fallback.
        try {
            contentResolver?.queryCursor(uri)?.forEachRow(onRow)
        } catch (e: Exception) {
            printException(Log.ERROR, e)
        }
    }

    /**
     * Points at dirForSaving, not tempImportDir. The mkdirs result is ignored, so an existing
     * directory is fine.
     */
    fun getTempDir() = File(settingsRepository.dirForSaving)
        .apply(File::mkdirs)

    fun getImportDir(): File = File(settingsRepository.tempImportDir).apply(File::mkdirs)

    fun generateId(): String = UUID.randomUUID().toString()

    /**
     * If the file already exists, createNewFile leaves it as it is and that file is returned.
     */
    fun createImportFile(fileName: String): File = getImportDir()
        .let { importDir -> importDir.childFile(fileName).requireInside(importDir) }
        .apply(File::createNewFile)

    private fun File.requireInside(baseDir: File): File {
        // The trailing separator stops a sibling such as /a/imp2/x from passing as inside /a/imp.
        // A name like "../x" resolves to /a/x and throws.
        val basePath = baseDir.canonicalPath + File.separator
        if (!canonicalPath.startsWith(basePath)) {
            throw IOException("Invalid file name: $name")
        }
        return this
    }

    @Suppress("ReturnCount", "MagicNumber")
    fun resolveFileName(uri: Uri): String {
        logWithTag(Log.DEBUG, "ImportRepository", "uri: $uri")

        var fileName: String? = null

        // Every row overwrites fileName, so the last row wins. A missing extension is appended,
        // for example "photo" with image/jpeg becomes "photo.jpg".
        queryCursor(uri) { cursor ->
            val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            fileName = cursor.getString(columnIndex)
            val type = contentResolver?.getType(uri)
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
            if (!extension.isNullOrBlank() && !fileName.isNullOrBlank() && fileName?.endsWith(extension) != true) {
                fileName += ".$extension"
            }
            logWithTag(Log.DEBUG, "ImportRepository", "fileName OpenableColumns.DISPLAY_NAME: $fileName")
        }
        if (fileName.isNullOrBlank()) {
            queryCursor(uri) { cursor ->
                val columnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                val data = cursor.getString(columnIndex)
                if (!data.isNullOrBlank()) {
                    // DATA holds a path, and only its last segment is kept.
                    fileName = Uri.parse(data).lastPathSegment
                }
                logWithTag(Log.DEBUG, "ImportRepository", "fileName MediaStore.Files.FileColumns.DATA: $fileName")
            }
        }

        if (fileName.isNullOrBlank()) {
            queryCursor(uri) { cursor ->
                val titleIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE)
                val title = cursor.getString(titleIndex)
                val mimeTypeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
                val mimeType = cursor.getString(mimeTypeIndex)
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                // A name is built only when both title and extension are present.
                if (!(title.isNullOrBlank() || extension.isNullOrBlank())) {
                    fileName = "$title.$extension"
                }
                logWithTag(Log.DEBUG, "ImportRepository", "fileName MediaStore.Files.FileColumns.TITLE: $fileName")
            }
        }

        if (fileName.isNullOrBlank()) {
            fileName = uri.lastPathSegment
            logWithTag(Log.DEBUG, "ImportRepository", "fileName lastPathSegment: $fileName")
        }

        // Returns an empty string when every fallback fails.
        return fileName ?: ""
    }

    /**
     * Deletes the whole directory and its contents, not just the files in it.
     */
    fun deleteImportDir() = getImportDir().deleteRecursively()

    fun copyIntoTempDir(tempFile: File) {
        // The destination keeps the source's name. An existing file there is reused, not replaced
        // with a fresh one.
        tempFile.copyFileTo(getTempDir().childFile(tempFile.name).apply { createNewFile() })
    }

    /**
     * Returns null when there is no resolver or the stream cannot be opened.
     */
    fun copyUriToFile(uri: Uri, destFile: File): Long? = contentResolver?.openInputStream(uri)?.copyToFile(destFile)

    companion object
}
