/*
 * Drives the password step of a social sign-in. On first attach it shows the social profile's
 * email, and signIn calls authSocial with the provider, token, email and password, then handles
 * the result on the main thread. Success either asks the view for a profile update or publishes
 * postAction and closes all dialogs; failures go through handleLoginError.
 */
package com.lantato.app.presentation.auth.link

import com.lantato.app.domain.AuthInteractor
import com.lantato.app.domain.UserProfileInteractor
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.publishers.DialogPostActionPublisher
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.api.ErrorResponseException
import com.lantato.data.exception.ValidationException
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class NeedPasswordSocialAuthPresenter @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val dialogPostActionPublisher: DialogPostActionPublisher,
    private val appSchedulers: AppSchedulers
) : BasePresenter<NeedPasswordSocialAuthView>() {

    /**
     * The fragment sets this in onCreate; it is read only on the success branch, where an unset
     * value throws UninitializedPropertyAccessException.
     */
    lateinit var postAction: DialogPostAction

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // When there is no social profile or no email, setEmail is skipped.
        userProfileInteractor.socialProfile?.email?.let { email ->
            viewState.setEmail(email)
        }
    }

    fun signIn(password: String) {
        authInteractor.run {
            // requireNotNull throws IllegalArgumentException when there is no provider; the string
            // template turns a null token into the text "null".
            val socialToken = requireNotNull(getProvider()) to "${getSocialToken()}"
            val email = "${userProfileInteractor.socialProfile?.email}"

            authSocial(
                provider = socialToken.first,
                token = socialToken.second,
                email = email,
                password = password
            )
                .observeOn(appSchedulers.mainThread)
                .subscribeCompletableWithError(
                    onComplete = {
                        applySyncMode()

                        if (userProfileInteractor.isSocialProfileDifferent) {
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

    private fun handleLoginError(throwable: Throwable) {
        // Password validation errors and API code 2211 are shown under the password field; every
        // other error goes to handleError.
        when {
            throwable is ValidationException && throwable.field == ValidationException.Field.PASSWORD -> {
                viewState.showPasswordError(throwable.message)
            }
            throwable is ErrorResponseException && throwable.apiCode == 2211 -> {
                viewState.showPasswordError(throwable.userMessage)
            }
            else -> handleError(throwable)
        }
    }

}
