/*
 * Exposes the metronome player config as a property that is read from and written to shared
 * preferences as JSON under one key.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.lantato.data.sound.MetronomePlayerConfig
import javax.inject.Inject

class MetronomeParamsRepository @Inject constructor(
        prefs: SharedPreferences,
        gson: Gson
) {
    /**
     * Each read parses the stored JSON again, and each assignment serializes and stores it at
     * once.
     */
    var metronomePlayerConfig: MetronomePlayerConfig
            by PrefsJsonDelegate(prefs, "metronome_params", gson, MetronomePlayerConfig())
}
