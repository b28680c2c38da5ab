/*
 * Drives a sign-in screen. Apple, Google and email/password sign-in each send credentials through
 * the auth interactor and switch to the main thread. On success they all run checkSubscription,
 * which either shows the sync mode selector at once or first tries to activate a monthly
 * subscription, showing the selector whichever way activation ends. Email failures are mapped to
 * field-level messages, while the social logins map one api code to a need-password dialog.
 * postAction must be assigned before a successful sign-in can reach the activation branch.
 */
package com.lantato.app.presentation.auth.signin

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lantato.app.domain.AuthInteractor
import com.lantato.app.domain.IpGeoLocationInteractor
import com.lantato.app.domain.UserProfileInteractor
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.entity.DialogPrefillArgs
import com.lantato.app.domain.subscription.SubscriptionInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.withProgressCompletable
import com.lantato.app.presentation.base.withProgressSingle
import com.lantato.core.auth.apple.AppleSignInResult
import com.lantato.data.api.ErrorResponseException
import com.lantato.data.entity.Continent
import com.lantato.data.exception.ValidationException
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class SignInPresenter @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val subscriptionInteractor: SubscriptionInteractor,
    private val geoLocationInteractor: IpGeoLocationInteractor,
    private val appSchedulers: AppSchedulers
) : BasePresenter<SignInView>() {

    /**
     * Read only in the activation branch of checkSubscription; because it is lateinit, reading it
     * before assignment throws.
     */
    lateinit var postAction : DialogPostAction

    private fun checkSubscription() {
        // Activation is tried only when the user flag is set and no membership is active; an unset
        // flag or an active membership goes straight to the selector.
        if (!userProfileInteractor.isUserFlagSet || subscriptionInteractor.isMembershipActive()) {
            viewState.showSyncModeSelectorDialog()
        } else {
            // Activation runs with progress shown on the view and delivers its result on the main
            // thread.
            subscriptionInteractor.activateMonthlySubscriptionSingle(postAction)
                    .observeOn(appSchedulers.mainThread)
                    .withProgressSingle(viewState, true).subscribeSingle(
                {
                    viewState.showSyncModeSelectorDialog()
                },
                {
                    // A failed activation still reports the error and then opens the selector, so
                    // the flow continues either way.
                    handleError(it)
                    viewState.showSyncModeSelectorDialog()
                }
            )
        }
    }

    private fun handleLoginError(e: Throwable) {
        when(e) {
            is ValidationException -> {
                // Validation errors go to the field the exception names; any other field falls
                // back to a general text message.
                when(e.field) {
                    ValidationException.Field.EMAIL -> viewState.showEmailError(e.message)
                    ValidationException.Field.PASSWORD -> viewState.showPasswordError(e.message)
                    else -> viewState.showText(e.message)
                }
            }
            is ErrorResponseException -> {
                // Server error responses appear under the email field, using the exception's
                // user-facing message.
                viewState.showEmailError(e.userMessage)
            }
            else -> {
                handleError(e)
            }
        }
        // The keyboard is hidden after every login error, whichever branch showed it.
        viewState.hideKeyboard()
    }

    fun applyPrefillArgs(prefillArgs: DialogPrefillArgs) {
        when (prefillArgs) {
            is DialogPrefillArgs.Nothing -> {
                viewState.setAccountExistsInfoVisibility(false)
                // The empty string clears any previously prefilled email.
                viewState.prefillEmail("")
            }
            is DialogPrefillArgs.Login -> {
                viewState.setAccountExistsInfoVisibility(prefillArgs.accountExists)
                viewState.prefillEmail(prefillArgs.email)
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Google and Facebook sign-in are hidden when the continent lookup returns CN, and shown
        // for any other value.
        viewState.setGoogleFacebookAuthVisibility(geoLocationInteractor.userContinent != Continent.CN)
    }

    fun signInWithApple(result: AppleSignInResult.Success) {
        authInteractor.loginApple(result).observeOn(appSchedulers.mainThread).subscribeCompletableWithError(
            { checkSubscription() },
            {
                // Only apiCode 2209 opens the need-password dialog. Any other failure, including
                // other ErrorResponseException codes, goes to handleError.
                if (it is ErrorResponseException && it.apiCode == 2209)
                    viewState.showNeedPasswordDialog()
                else
                    handleError(it)
            }
        )
    }

    fun signInWithGoogle(account: GoogleSignInAccount) {
        authInteractor.loginGoogle(account).observeOn(appSchedulers.mainThread).subscribeCompletableWithError(
            { checkSubscription() },
            {
                // Same routing as the Apple sign-in: only this api code opens the need-password
                // dialog.
                if (it is ErrorResponseException && it.apiCode == 2209)
                    viewState.showNeedPasswordDialog()
                else
                    handleError(it)
            }
        )
    }

    fun signInWithEmail(email: String, password: String) {
        // Unlike the social logins, this path shows progress and uses handleLoginError so that
        // field-level errors can be displayed.
        authInteractor.login(email, password)
                .observeOn(appSchedulers.mainThread)
                .withProgressCompletable(viewState, false).subscribeCompletableWithError(
            { checkSubscription() },
            ::handleLoginError
        )
    }
}
