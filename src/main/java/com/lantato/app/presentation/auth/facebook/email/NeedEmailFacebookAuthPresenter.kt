/*
 * Signs the user in through Facebook with an email the user supplied, then decides where the
 * dialog flow goes next. submitFacebookEmail runs the sign-in and observes the result on the main
 * thread. On success, it either asks the view to open the profile update or publishes the given
 * postAction and closes all dialogs. Failures go through handleLoginError.
 */
package com.lantato.app.presentation.auth.facebook.email

import com.lantato.app.domain.AuthInteractor
import com.lantato.app.domain.UserProfileInteractor
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.publishers.DialogPostActionPublisher
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.withProgressCompletable
import com.lantato.data.api.ErrorResponseException
import com.lantato.data.exception.ValidationException
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class NeedEmailFacebookAuthPresenter @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val dialogPostActionPublisher: DialogPostActionPublisher,
    private val userProfileInteractor: UserProfileInteractor,
    private val appSchedulers: AppSchedulers
) : BasePresenter<NeedEmailFacebookAuthView>() {

    /**
     * Email-related failures show their message under the email field: a ValidationException on
     * the EMAIL field, or an ErrorResponseException with apiCode 2211. Any other error falls back
     * to handleError.
     */
    private fun handleLoginError(error: Throwable) {
        when {
            error is ValidationException && error.field == ValidationException.Field.EMAIL ->
                viewState.showEmailError(error.message)
            error is ErrorResponseException && error.apiCode == 2211 ->
                viewState.showEmailError(error.message)
            else -> handleError(error)
        }
    }

    fun submitFacebookEmail(email: String, postAction: DialogPostAction) {
        authInteractor.authSocial("facebook", authInteractor.getSocialToken(), email)
            .observeOn(appSchedulers.mainThread)
            .withProgressCompletable(viewState)
            .subscribeCompletableWithError(
                onComplete = {
                    authInteractor.applySyncMode()
                    if (userProfileInteractor.isSocialProfileDifferent) {
                        // The postAction is not published on this branch; the view passes it on to
                        // the profile dialog instead.
                        viewState.updateProfile()
                    } else {
                        dialogPostActionPublisher.publishPostAction(postAction)
                        viewState.dismissAllDialogs()
                    }
                },
                onError = ::handleLoginError
            )
    }
}
