/*
 * Edits the signed-in user's profile: it fills the form fields and avatar from the current user,
 * and fills them again whenever the web socket reports a user edit. uploadAvatar saves a picked
 * image through the avatar interactor and previews it. updateProfile sends the avatar update first
 * and then the profile-and-password update. Failures pass through handleError, which maps
 * validation errors and two API codes to field errors and leaves all others to the base presenter.
 */
package com.lantato.app.presentation.settings.myprofile.edit

import android.net.Uri
import com.lantato.app.R
import com.lantato.app.domain.AvatarInteractor
import com.lantato.app.domain.ResetPasswordInteractor
import com.lantato.app.domain.UserProfileInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.withProgressCompletable
import com.lantato.data.api.ErrorResponseException
import com.lantato.data.entity.User
import com.lantato.data.exception.ValidationException
import com.lantato.data.repository.CurrentServerRepository
import com.lantato.data.system.AppSchedulers
import com.lantato.data.ws.WebSocketConnection
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState

@InjectViewState
class MyProfileEditPresenter @Inject constructor(
        private val appSchedulers: AppSchedulers,
        private val avatarInteractor: AvatarInteractor,
        private val resetPasswordInteractor: ResetPasswordInteractor,
        private val userProfileInteractor: UserProfileInteractor,
        private val serverRepository: CurrentServerRepository,
        private val webSocketConnection: WebSocketConnection) : BasePresenter<MyProfileEditView>() {

    /**
     * The default argument reads the interactor's current user at call time; with no user the form
     * is left unchanged.
     */
    private fun showProfile(user: User? = userProfileInteractor.currentUser) {
        if (user == null) return
        viewState.fillInTextFields(
                user.firstName, user.lastName, user.username, user.email)
        viewState.loadAvatarIntoView(user.getAvatarOrDefault(serverRepository.getSearchUrl()))
    }

    override fun handleError(throwable: Throwable) {
        // Each validated field gets its own error slot; fields without one fall back to a plain
        // text message.
        if (throwable is ValidationException) {
            when (throwable.field) {
                ValidationException.Field.EMAIL -> viewState.showEmailError(throwable.message)
                ValidationException.Field.PASSWORD -> viewState.showCurrentPasswordError(throwable.message)
                ValidationException.Field.CONFIRM_PASSWORD -> viewState.showConfirmPasswordError(throwable.message)
                ValidationException.Field.USERNAME -> viewState.showUsernameError(throwable.message)
                ValidationException.Field.NEW_PASSWORD -> viewState.showNewPasswordError(throwable.message)
                else -> viewState.showText(throwable.message)
            }
        } else if (throwable is ErrorResponseException &&
                // API error codes shown against the e-mail field
                (throwable.apiCode == 2101 || throwable.apiCode == 2209)) {
            // Shows the server's userMessage rather than the exception message.
            viewState.showEmailError(throwable.userMessage)
        } else {
            super.handleError(throwable)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showProfile()
        // Edits are received on the IO scheduler and moved to the main thread before each emitted
        // user refills the form.
        subscribeObservable(webSocketConnection.observeUserEdited(appSchedulers.ioScheduler)
                .observeOn(appSchedulers.mainThread),
                { showProfile(it) })
    }

    fun resetAvatar() {
        avatarInteractor.resetPendingFile()
        viewState.loadAvatarIntoView(null)
    }

    val avatarFile: File get() = avatarInteractor.getAvatarCacheFile()

    /**
     * await suspends until the save finishes, so the preview appears only after the image is
     * stored; the returned Job lets the caller cancel.
     */
    fun uploadAvatar(uri: Uri): Job = launch {
        val bitmap = avatarInteractor.saveAvatarLocally(uri).await()
        viewState.showAvatar(bitmap)
    }

    fun requestPasswordReset() {
        // Without a current user or e-mail, no request is made.
        val email = userProfileInteractor.currentUser?.email ?: return
        val completable = resetPasswordInteractor.resetPassword(email)
                .observeOn(appSchedulers.mainThread)
                .withProgressCompletable(viewState)
        subscribeCompletable(completable) {
            viewState.showMessageRes(R.string.instructions_reset_password)
        }
    }

    fun updateProfile(firstName: String, lastName: String, username: String, email: String,
                      currentPassword: String, newPassword: String, confirmNewPassword: String) {
        // andThen starts the profile update only after the avatar update completes, so an avatar
        // failure skips it and reaches handleError instead.
        val completable = avatarInteractor.sendAvatarUpdate()
                .andThen(userProfileInteractor.updateProfileAndPassword(firstName, lastName, username, email,
                        currentPassword, newPassword, confirmNewPassword))
                .observeOn(appSchedulers.mainThread)
                .withProgressCompletable(viewState)
        // viewState.successfullyUpdated runs only when both steps succeed.
        subscribeCompletable(completable, onComplete = viewState::successfullyUpdated)
    }

}
