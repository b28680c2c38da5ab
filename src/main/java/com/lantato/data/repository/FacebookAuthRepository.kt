/*
 * Exposes the stored Facebook profile as Gson JSON and the access token as a string; both are
 * read-only outside the class.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.lantato.core.ext.android.prefs.json
import com.lantato.core.ext.android.prefs.stringPref
import com.lantato.data.entity.SocialProfile
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject

/**
 * Facebook profile and access token kept in the preferences.
 */
class FacebookAuthRepository @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val gson: Gson,
    prefs: SharedPreferences
) {

    /**
     * Null when no profile is saved; the private setter means only code in this class can write
     * it.
     */
    var socialProfile: SocialProfile?
            by prefs.json<SocialProfile?>("facebook_social_profile", gson, null)
        private set

    var accessToken: String?
            by prefs.stringPref("facebook_access_token")
        private set

}
