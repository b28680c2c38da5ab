/*
 * Holds an Android OS description built from the device's SDK level.
 */
package com.lantato.kmm

import android.os.Build

class Platform {
    private val osDescription: String = "Android ${Build.VERSION.SDK_INT}"
}
