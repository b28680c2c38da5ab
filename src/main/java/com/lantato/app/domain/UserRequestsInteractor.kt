/*
 * Submits a user request, such as support, a feature request or a content report, to the API as a
 * Completable. The request carries OS release, app version and device id, with free-text fields
 * cut to fixed lengths. The work is subscribed on the io scheduler and observed on the main
 * scheduler.
 */
package com.lantato.app.domain

import android.os.Build
import com.lantato.data.repository.LantatoApiRepository
import com.lantato.data.system.AppSchedulers
import io.reactivex.Completable
import javax.inject.Inject

private const val MESSAGE_MAX_LENGTH = 10000

private const val SMALL_FIELD_MAX_LENGTH = 50

private const val SUBJECT_MAX_LENGTH = 100

class UserRequestsInteractor @Inject constructor(
        private val fieldValidatorInteractor: FieldValidatorInteractor,
        private val deviceIdInteractor: DeviceIdInteractor,
        private val lantatoApiRepository: LantatoApiRepository,
        private val appSchedulers: AppSchedulers
) {

    /**
     * Fields are truncated before sending: os and version to 50 characters, subject to 100 and
     * message to 10000, so a 120-character subject goes out as its first 100. Email and deviceId
     * are sent as given.
     */
    fun sendRequest(userRequestType: UserRequestType, subject: String, message: String, email: String) =
            lantatoApiRepository.submitUserRequest(
                    type = userRequestType.getRequestValue(),
                    os = Build.VERSION.RELEASE.take(SMALL_FIELD_MAX_LENGTH),
                    version = "3.4.0".take(SMALL_FIELD_MAX_LENGTH),
                    subject = subject.take(SUBJECT_MAX_LENGTH),
                    message = message.take(MESSAGE_MAX_LENGTH),
                    deviceId = deviceIdInteractor.getDeviceId(),
                    email = email
            )
                    .subscribeOn(appSchedulers.ioScheduler)
                    .observeOn(appSchedulers.mainScheduler)
                    .doOnSubscribe {
                        // Runs when subscribed; if validateEmail throws, the Completable ends with
                        // that error instead of the exception escaping the caller.
                        fieldValidatorInteractor.validateEmail(email)
                    }
}
