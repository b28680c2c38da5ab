/*
 * Checks form input and throws a ValidationException that names the offending field and carries a
 * localized message from ResourceInteractor. A validator returns normally when its check passes.
 */
package com.lantato.app.domain

import androidx.annotation.StringRes
import com.lantato.app.R
import com.lantato.data.exception.ValidationException
import javax.inject.Inject

class FieldValidatorInteractor @Inject constructor(
  private val resourceInteractor: ResourceInteractor
) {
  private fun formatString(@StringRes id: Int, vararg args: Any): String {
    // The message text comes from ResourceInteractor for the given string resource id.
    return resourceInteractor.getFormattedString(id, args)
  }

  fun validateEmail(email: String) {
    if (email.isEmpty()) throw ValidationException(ValidationException.Field.EMAIL, formatString(R.string.this_field_empty))
  }

  fun validateUsername(username: String) {
    if (username.isEmpty()) throw ValidationException(ValidationException.Field.USERNAME, formatString(R.string.this_field_empty))
  }

  fun validatePassword(password: String) {
    if (password.isEmpty()) throw ValidationException(ValidationException.Field.PASSWORD, formatString(R.string.this_field_empty))
  }

  fun validateNewPassword(newPassword: String) {
    if (newPassword.isEmpty()) throw ValidationException(ValidationException.Field.NEW_PASSWORD, formatString(R.string.this_field_empty))
  }

  fun validatePasswordConfirmation(password: String, confirmPassword: String) {
    // The empty check runs first, so an empty confirmation reports the empty-field message rather
    // than the mismatch. The comparison that follows is exact and case-sensitive.
    if (confirmPassword.isEmpty()) throw ValidationException(ValidationException.Field.CONFIRM_PASSWORD, formatString(R.string.this_field_empty))
    if (password != confirmPassword) throw ValidationException(ValidationException.Field.CONFIRM_PASSWORD, formatString(R.string.the_password_match))
  }
}
