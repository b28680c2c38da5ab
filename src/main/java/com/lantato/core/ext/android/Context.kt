package com.lantato.core.ext.android

import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import androidx.annotation.AnyRes

/**
 * Check if the UI process is foreground before executing an action
 */
fun Activity.postWhenForeground(uiHandler: Handler, action: () -> Unit) {
    // Below Oreo, just run it without checking anything
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        // Runs at once on the calling thread, with no delay and no foreground check.
        action()
    } else {
        // As of Oreo, run it after checking the foreground status
        uiHandler.postDelayed({
            // Only the first entry of runningAppProcesses is checked, 100 ms after posting.
            val importance = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .runningAppProcesses?.get(0)?.importance
            // Lower importance values mean more important, so only foreground passes. If the list
            // is null, the action is dropped.
            if (importance != null && importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                action()
            }
        }, 100)
    }
}

/**
 * Get the system connectivity manager
 */
val Context.cm get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


/**
 * Get the shorter of the two screen dimensions
 */
fun Context.getScreenMinSize() = with(resources.displayMetrics) {
    minOf(widthPixels, heightPixels)
}

/**
 * Build a network request without having to nest inside code blocks
 */
inline fun buildNetworkRequest(configuration: NetworkRequest.Builder.() -> Unit = { }) =
    NetworkRequest.Builder()
        .also { it.configuration() }
        .build()

/**
 * Returns a human-readable description of a resource id
 */
fun Resources.describeResource(@AnyRes id: Int): String = when (id) {
    // 0 is never a valid resource id, so the lookup is skipped.
    0 -> "[no res; 0x0]"
    else -> try {
        "[${getResourceEntryName(id)}; 0x${id.toHexPadded()}]"
    } catch (e: Resources.NotFoundException) {
        "[unknown res; 0x${id.toHexPadded()}]"
    }
}

/**
 * Create a broadcast receiver that forwards every broadcast to a callback
 */
fun broadcastReceiver(onReceiveCallback: (Context, Intent) -> Unit): BroadcastReceiver =
    object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = onReceiveCallback(context, intent)
    }

fun Context.copyToClipboard(title: String, content: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(title, content))
}
