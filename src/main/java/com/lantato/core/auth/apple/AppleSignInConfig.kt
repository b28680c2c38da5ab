/*
 * Holds the parcelable settings for one sign-in attempt. Its authUrl is the authorize request,
 * asking for a code to be returned in the redirect's query string.
 */
package com.lantato.core.auth.apple

import android.net.Uri
import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppleSignInConfig(
    private val serviceId: String,
    val redirectUrl: String,
    val state: String = UUID.randomUUID().toString(),
) : Parcelable {
  val authUrl: String
    get() {
      return Uri.parse("https://appleid.apple.com/auth/authorize")
          .buildUpon()
          .appendQueryParameter("client_id", serviceId)
          .appendQueryParameter("redirect_uri", redirectUrl)
          .appendQueryParameter("response_type", "code")
          .appendQueryParameter("response_mode", "query")
          .appendQueryParameter("state", state)
          .build()
          .toString()
    }
}
