package com.lantato.core.ext.android

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

/**
 * Returns a callback that launches the runtime-permission prompt for this activity.
 *
 *  - If the permission is granted, then [onGranted] is called.
 *  - If the permission is denied and a rationale should be shown, then [onShowRationale] is called.
 *  - Otherwise, [onDenied] is called.
 *
 * The returned function launches the permission request.
 */
public fun ComponentActivity.preparePermissionRequest(
    permission: String,
    onGranted: () -> Unit,
    onShowRationale: () -> Unit,
    onDenied: () -> Unit = onShowRationale,
): () -> Unit {
    // registerForActivityResult must be called before the activity is started. Otherwise it
    // throws, so call this during initialization or onCreate.
    val launcher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted: Boolean ->
            handlePermissionResult(onGranted, permission, onShowRationale, onDenied, granted)
        }

    // The returned lambda may be invoked later and more than once, and each call shows the prompt
    // again.
    return { launcher.launch(permission) }
}

/**
 * Returns a callback that launches the runtime-permission prompt for this fragment.
 *
 * See [ComponentActivity.preparePermissionRequest] for permission result handling details.
 */
public fun Fragment.preparePermissionRequest(
    permission: String,
    onGranted: () -> Unit,
    onShowRationale: () -> Unit,
    onDenied: () -> Unit = onShowRationale,
): () -> Unit {
    val launcher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted: Boolean ->
            handleFragmentPermissionResult(onGranted, permission, onShowRationale, onDenied, granted)
        }

    return { launcher.launch(permission) }
}

private fun ComponentActivity.handlePermissionResult(
    onGranted: () -> Unit,
    permission: String,
    onShowRationale: () -> Unit,
    onDenied: () -> Unit,
    granted: Boolean,
) {
    if (granted) {
        onGranted()
    } else {
        // After a denial, this is true only while the system still allows a rationale. A permanent
        // denial goes to onDenied, which by default is the same callback as onShowRationale.
        if (shouldShowPermissionRationale(permission)) {
            onShowRationale()
        } else {
            onDenied()
        }
    }
}

private fun Fragment.handleFragmentPermissionResult(
    onGranted: () -> Unit,
    permission: String,
    onShowRationale: () -> Unit,
    onDenied: () -> Unit,
    granted: Boolean,
) {
    if (granted) {
        onGranted()
    } else {
        // Same branching as the activity version, using the fragment's own rationale check.
        if (shouldShowRequestPermissionRationale(permission)) {
            onShowRationale()
        } else {
            onDenied()
        }
    }
}

/**
 * Goes through ActivityCompat so the check also works on older API levels.
 */
public fun Activity.shouldShowPermissionRationale(permission: String): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
