package com.lantato.core.ext.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.lantato.core.ext.jvm.guessMimeType
import java.io.File

/**
 * Opens the system settings page for this application.
 */
public fun Context.openAppSettings() {
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
    )
}

/**
 * Shares a file using the system share sheet.
 */
public fun Activity.shareFile(
    name: String,
    path: String,
) {
    shareFiles(listOf(name), listOf(path))
}

/**
 * Shares a file using the fragment host's system share sheet.
 */
public fun Fragment.shareFile(
    name: String,
    path: String,
) {
    // Does nothing when the fragment is not attached to an activity.
    activity?.shareFile(name, path)
}

/**
 * Shares files using the system share sheet.
 */
public fun Activity.shareFiles(
    names: List<String>,
    paths: List<String>,
) {
    // A set, so files with the same MIME type collapse into one entry. An empty list leaves it
    // empty, which falls through to the wildcard.
    val types: MutableSet<String?> = mutableSetOf()
    val uris: MutableList<Uri?> = mutableListOf()
    // zip stops at the shorter list, so any extra names or paths are ignored.
    for ((name, strPath) in names.zip(paths)) {
        val path = File(strPath)
        types.add(path.guessMimeType())
        uris.add(path.getShareUri(this, name))
    }
    // A single shared MIME type is used as-is; mixed types fall back to a wildcard
    val mimeType =
        if (types.size == 1) {
            types.single()
        } else {
            "*/*"
        }

    val intent =
        Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
            type = mimeType
        }
    // The chooser is built with a null title.
    startActivity(Intent.createChooser(intent, null))
}

/**
 * Shares files using the fragment host's system share sheet.
 */
public fun Fragment.shareFiles(
    names: List<String>,
    paths: List<String>,
) {
    activity?.shareFiles(names, paths)
}

/**
 * Shares plain text using the system share sheet.
 */
public fun Activity.shareText(
    text: String,
    title: String?,
) {
    val intent =
        Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, text)
            // The title is added only when given; it is also used as the chooser title.
            if (title != null) {
                putExtra(Intent.EXTRA_TITLE, title)
            }
            type = "text/plain"
        }
    startActivity(Intent.createChooser(intent, title))
}
