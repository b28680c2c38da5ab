/*
 * The parcelable outcome of a sign-in: a code on success, the error on failure, or a cancel.
 */
package com.lantato.core.auth.apple

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AppleSignInResult : Parcelable {
  @Parcelize
  data class Success(val code: String) : AppleSignInResult()

  @Parcelize
  data class Failure(val error: Throwable) : AppleSignInResult()

  @Parcelize
  object Cancel : AppleSignInResult()
}
