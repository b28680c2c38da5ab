package com.lantato.data.entity

import androidx.appcompat.app.AppCompatDelegate

/**
 * Maps each appearance choice to an int mode, and DEFAULT carries -1.
 */
enum class Appearance(val mode: Int) {
    DEFAULT(-1),
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
    DARK(AppCompatDelegate.MODE_NIGHT_YES);

    companion object
}
