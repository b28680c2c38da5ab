package com.lantato.core.ext.android

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.core.content.contentValuesOf
import java.io.File

/**
 * Get a URI for a file to be able to share it with anything.
 */
fun File.getShareUri(context: Context, displayName: String? = null): Uri =
    when (displayName) {
        // The authority must match a FileProvider declared as packageName + ".file_provider".
        // Files outside its configured paths make getUriForFile throw.
        null -> FileProvider.getUriForFile(context, context.packageName + ".file_provider", this)
        else -> FileProvider.getUriForFile(
            context,
            context.packageName + ".file_provider",
            this,
            displayName
        )
    }

/**
 * Save text to be downloaded, regardless of API level
 */
fun Context.saveToDownloads(pathname: String, text: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) insertDownload(pathname, text)
    else writeLegacyDownload(pathname, text)
}

/**
 * Save a downloadable file using older APIs
 */
@Suppress("DEPRECATION")
private fun writeLegacyDownload(fileName: String, text: String) {
    // A file with the same name in Downloads is overwritten.
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        .resolve(fileName)
        .writeText(text)
}

/**
 * Save a downloadable file using newer APIs (inserting into downloads collection)
 */
@RequiresApi(Build.VERSION_CODES.Q)
private fun Context.insertDownload(fileName: String, text: String) {
    val resolver = applicationContext.contentResolver

    val values = contentValuesOf(
        MediaStore.MediaColumns.DISPLAY_NAME to fileName,
        MediaStore.MediaColumns.MIME_TYPE to MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.', "")),
        MediaStore.MediaColumns.RELATIVE_PATH to Environment.DIRECTORY_DOWNLOADS
    )

    // If insert returns null, nothing is written and no error is raised.
    resolver.insert(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values)
        ?.let {
            // use() closes the stream. A null stream throws at out!!.
            resolver.openOutputStream(it).use { out ->
                out!!.write(text.toByteArray())
            }
        }
}
