/*
 * Keeps Google sign-in state in SharedPreferences and signs out through the Google sign-in client.
 * The access token is a string preference delegate. The social profile is written as JSON with
 * Gson under its own key on every assignment and parsed again on every read, so nothing is held in
 * memory between accesses.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.core.ext.android.prefs.stringPref
import com.lantato.data.entity.SocialProfile
import io.reactivex.Completable
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class GoogleAuthRepository @Inject constructor(
  private val googleSignInClient: GoogleSignInClient,
  gson: Gson,
  prefs: SharedPreferences
) {

  var accessToken: String? by prefs.stringPref("google_access_token")

  // Stored in the preferences as JSON
  var socialProfile: SocialProfile? by object : ReadWriteProperty<Any?, SocialProfile?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): SocialProfile? =
      gson.fromJson<SocialProfile?>(
        prefs.readString("google_social_profile", ""),
        object : TypeToken<SocialProfile>() {}.type
      )

    // Assigning null stores Gson's JSON text for null instead of removing the key, and reading
    // that text back yields null.
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: SocialProfile?) {
      prefs.putString(
        "google_social_profile",
        gson.toJson(value, object : TypeToken<SocialProfile>() {}.type)
      )
    }
  }

  /**
   * Runs the Google sign-in client's sign-out call.
   * Completes even if that call throws an error.
   *
   * @return [Completable] indicating operation status
   */
  fun signOut(): Completable {
    // onErrorComplete means subscribers never see a failure. The client's signOut returns a Task
    // that is not awaited, so completion only means the call was started.
    return Completable.fromAction { signOutGoogle() }.onErrorComplete()
  }

  private fun signOutGoogle() {
    googleSignInClient.signOut()
  }
}
