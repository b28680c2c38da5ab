/*
 * Keeps the Apple sign-in code and social profile in shared preferences, the profile as JSON via
 * JsonPreference; clearAuth clears both lazily.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.lantato.data.entity.SocialProfile
import io.reactivex.Completable
import javax.inject.Inject
import com.lantato.core.ext.android.prefs.stringPref

class AppleAuthRepository @Inject constructor(
    gson: Gson,
    prefs: SharedPreferences
) {
    var code: String? by prefs.stringPref("apple_code")
    var socialProfile: SocialProfile? by JsonPreference<SocialProfile?>(prefs, "apple_social_profile", gson, null)

    fun clearAuth(): Completable = Completable
        .fromAction { clearSession() }
        .onErrorComplete()

    private fun clearSession() {
        code = null
        socialProfile = null
    }
}
