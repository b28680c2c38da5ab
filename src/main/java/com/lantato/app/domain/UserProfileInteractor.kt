/*
 * Exposes the stored user's state and sends profile and password updates to the API. Reads come
 * straight from userRepository, or from the social auth repository chosen by its authProvider.
 * Each update is a Completable that skips the request when there is nothing to change and runs
 * field validators on subscription. On success it writes the returned fields, and any new access
 * token, back into userRepository. updateProfileAndPassword chains the profile update before the
 * password update.
 */
package com.lantato.app.domain

import com.lantato.data.entity.SocialProfile
import com.lantato.data.entity.User
import com.lantato.data.repository.FacebookAuthRepository
import com.lantato.data.repository.GoogleAuthRepository
import com.lantato.data.repository.LantatoApiRepository
import com.lantato.data.repository.UserRepository
import com.lantato.data.system.AppSchedulers
import io.reactivex.Completable
import javax.inject.Inject

class UserProfileInteractor @Inject constructor(
        private val userRepository: UserRepository,
        private val fieldValidatorInteractor: FieldValidatorInteractor,
        private val facebookAuthRepository: FacebookAuthRepository,
        private val googleAuthRepository: GoogleAuthRepository,
        private val lantatoApiRepository: LantatoApiRepository,
        private val appSchedulers: AppSchedulers
) {
    /**
     * Reads anonUser, not the user field that currentUser and the update methods use.
     */
    val user: User?
        get() = userRepository.anonUser

    /**
     * Only the provider strings "google" and "facebook" map to a profile; any other value,
     * including null, yields null.
     */
    val socialProfile: SocialProfile?
        get() = when (userRepository.authProvider) {
            "google" -> googleAuthRepository.socialProfile
            "facebook" -> facebookAuthRepository.socialProfile
            else -> null
        }

    val currentUser: User?
        get() = userRepository.user

    /**
     * Depends on whether an anon user account exists, not on the access token that isRegistered
     * checks.
     */
    val isLoggedIn: Boolean
        get() = userRepository.hasAnonUserAccount()

    /**
     * False when no user is stored.
     */
    val isUserFlagSet: Boolean
        get() = userRepository.user?.isNewUser ?: false

    val isRegistered: Boolean
        get() = userRepository.hasAccessToken()

    /**
     * True unless both names match the social profile and the user has an avatar. For example,
     * matching names with a null avatar count as different. With no user and no social profile,
     * the names compare equal as null == null, but the avatar check fails, so the result is true.
     */
    val isSocialProfileDifferent: Boolean
        get() =
            socialProfile.let { socialProfile ->
                !(
                        (userRepository.user?.firstName == socialProfile?.firstName)
                                && (userRepository.user?.lastName == socialProfile?.lastName)
                                && (userRepository.user?.avatar != null)
                        )
            }

    /**
     * With no stored user, every non-null argument is compared against null, so this always
     * returns true.
     */
    private fun hasProfileChanged(firstName: String, lastName: String, username: String, email: String): Boolean
            = !(firstName == userRepository.user?.firstName
            && lastName == userRepository.user?.lastName
            && username == userRepository.user?.username
            && email == userRepository.user?.email)

    private fun anyNotEmpty(first: String, second: String, third: String): Boolean
            = first.isNotEmpty() || second.isNotEmpty() || third.isNotEmpty()

    /**
     * The request is skipped only when all three fields are empty; one non-empty field is enough
     * to send it. The decision is made when the Completable is built, not when it is subscribed.
     */
    private fun updatePassword(currentPassword: String, newPassword: String, confirmNewPassword: String)
            = if (anyNotEmpty(currentPassword, newPassword, confirmNewPassword)) {
        // Only completion matters: ignoreElement drops the API response.
        lantatoApiRepository
                .editUserRx(currentPassword, newPassword)
                .observeOn(appSchedulers.mainScheduler)
                .doOnSubscribe {
                    fieldValidatorInteractor.validatePassword(currentPassword)
                    fieldValidatorInteractor.validateNewPassword(newPassword)
                    fieldValidatorInteractor.validatePasswordConfirmation(newPassword, confirmNewPassword)
                }
                .ignoreElement()
    } else Completable.complete()

    /**
     * Completes without a request only when both names are empty. One non-empty name sends both,
     * together with the stored email and username, which are null if no user is stored.
     */
    fun setFirstAndLastName(firstName: String, lastName: String) =
            if (firstName.isEmpty() && lastName.isEmpty()) Completable.complete()
            else lantatoApiRepository.editUserDetailsRx(userRepository.user?.email, userRepository.user?.username, firstName, lastName)
                    .observeOn(appSchedulers.mainScheduler)
                    .doOnSuccess { profileResult ->
                        val userFromProfileResult = userRepository.user.apply {
                            this?.firstName = profileResult.firstName
                            this?.lastName = profileResult.lastName
                        }
                        userRepository.user = userFromProfileResult
                        // When the response has no access token, return@doOnSuccess leaves the
                        // stored token unchanged.
                        userRepository.accessToken = profileResult.accessToken ?: return@doOnSuccess
                    }
                    .ignoreElement()

    /**
     * With no stored user, null is written back.
     */
    fun setUserFlag(flag: Boolean) {
        userRepository.user = userRepository.user.apply {
            this?.isNewUser = flag
        }
    }

    /**
     * Completes without calling the API or any validator when all four fields equal the stored
     * ones. Otherwise email and username are validated on subscription, and a validator that
     * throws ends the Completable with that error.
     */
    fun updateProfile(firstName: String, lastName: String, username: String, email: String)
            = if (!hasProfileChanged(firstName, lastName, username, email)) Completable.complete()
            else lantatoApiRepository.editUserDetailsRx(email, username, firstName, lastName)
                    .observeOn(appSchedulers.mainScheduler)
                    .doOnSubscribe {
                        fieldValidatorInteractor.validateEmail(email)
                        fieldValidatorInteractor.validateUsername(username)
                    }
                    .doOnSuccess { profileResult ->
                        val userFromProfileResult = userRepository.user.apply {
                            this?.firstName = profileResult.firstName
                            this?.lastName = profileResult.lastName
                            this?.username = profileResult.username
                            this?.email = profileResult.email
                        }
                        userRepository.user = userFromProfileResult
                        userRepository.accessToken = profileResult.accessToken ?: return@doOnSuccess
                    }
                    .ignoreElement()

    /**
     * The password update is subscribed only after the profile update completes, so a profile
     * error skips it. An unchanged profile completes at once and still lets the password update
     * run.
     */
    fun updateProfileAndPassword(firstName: String,
                                 lastName: String,
                                 username: String,
                                 email: String,
                                 currentPassword: String,
                                 newPassword: String,
                                 confirmNewPassword: String)
            = updateProfile(firstName, lastName, username, email)
            .andThen(updatePassword(
                    currentPassword = currentPassword,
                    newPassword = newPassword,
                    confirmNewPassword = confirmNewPassword))
}
