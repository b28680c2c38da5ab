package com.lantato.data

import android.content.Context
import android.content.SharedPreferences

/** The app's settings file, the one the default preference screen would use. */
fun Context.getPreferences(): SharedPreferences =
    getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)

@get:JvmName("preferences")
val Context.preferences: SharedPreferences
    get() = getPreferences()
