/*
 * Sends a password-reset request for an email through the API repository. Completion or error is
 * delivered on the main scheduler.
 */
package com.lantato.app.domain

import com.lantato.data.repository.LantatoApiRepository
import com.lantato.data.system.AppSchedulers
import io.reactivex.Completable
import javax.inject.Inject

class ResetPasswordInteractor @Inject constructor(
  private val fieldValidatorInteractor: FieldValidatorInteractor,
  private val lantatoApiRepository: LantatoApiRepository,
  private val appSchedulers: AppSchedulers
) {

  fun resetPassword(email: String): Completable = lantatoApiRepository.resetPassword(email)
    .observeOn(appSchedulers.mainScheduler)
    .doOnSubscribe {
      fieldValidatorInteractor.validateEmail(email)
    }
}
