/*
 * Builds the intent that launches AppleSignInActivity with a config, and reads the activity's
 * result back; both steps use the shared extra keys.
 */
package com.lantato.core.auth.apple

import android.content.Context
import android.content.Intent
import com.lantato.core.auth.apple.AppleSignInConstants.KEY_CONFIG
import com.lantato.core.auth.apple.AppleSignInConstants.KEY_RESULT

class AppleSignInClient(
    private val context: Context,
    private val config: AppleSignInConfig,
) {
  fun createIntent(): Intent {
    return Intent(context, AppleSignInActivity::class.java).apply {
      putExtra(KEY_CONFIG, config)
    }
  }

  companion object {
    fun getResult(intent: Intent?): AppleSignInResult? {
      // Returns null when the intent or its result extra is missing.
      return intent?.extras?.getParcelable(KEY_RESULT)
    }
  }
}
