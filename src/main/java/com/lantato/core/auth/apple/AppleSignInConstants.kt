/*
 * Extra keys shared by the client and the activity for the config going in and the result coming
 * out.
 */
package com.lantato.core.auth.apple

object AppleSignInConstants {
  const val KEY_CONFIG = "config"
  const val KEY_RESULT = "result"
}
