package com.lantato.app.presentation.auth.signup

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lantato.app.domain.AuthInteractor
import com.lantato.app.domain.IpGeoLocationInteractor
import com.lantato.app.domain.TermsAndAgreementsInteractor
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

/**
 * Presenter for the sign-up screen. signUpConfig and postAction are lateinit, so both must be
 * assigned before onFirstViewAttach or any public method runs, or reading them throws.
 */
@InjectViewState
class SignUpPresenter @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val appSchedulers: AppSchedulers,
    private val termsAndAgreementsInteractor: TermsAndAgreementsInteractor,
    private val subscriptionInteractor: SubscriptionInteractor,
    private val geoLocationInteractor: IpGeoLocationInteractor
) : BasePresenter<SignUpView>() {

    lateinit var signUpConfig: SignUpConfig
    lateinit var postAction: DialogPostAction

    /**
     * Only a flagged user without an active membership gets the monthly activation. Every path,
     * whether success, failure or skip, ends in the sync-mode selector dialog.
     */
    private fun checkSubscription() {
        if (userProfileInteractor.isUserFlagSet && !subscriptionInteractor.isMembershipActive()) {
            // On failure this calls the base handler directly, bypassing this class's override. An
            // API error is then not shown as an email error or login dialog, and the flow still
            // reaches the sync-mode selector.
            subscriptionInteractor.activateMonthlySubscriptionSingle(postAction)
                    .observeOn(appSchedulers.mainThread)
                    .withProgressSingle(viewState, hideOnSuccess = true).subscribeSingle(
                onNext = { viewState.showSyncModeSelectorDialog() },
                onError = {
                    super.handleError(it)
                    viewState.showSyncModeSelectorDialog()
                })
        } else {
            viewState.showSyncModeSelectorDialog()
        }
    }

    /**
     * Validates email, password, and confirmation using the interactor.
     * Updates view state with validation errors if found.
     *
     * @param email User's email address
     * @param password User's password
     * @param confirmPassword User's password confirmation
     * @return true if form is valid, false otherwise
     */
    private fun validateInput(email: String, password: String, confirmPassword: String): Boolean {
        // Only ValidationException is caught; any other exception from validateCredentials
        // propagates to the caller.
        return try {
            authInteractor.validateCredentials(email, password, confirmPassword)
            true
        } catch (e: ValidationException) {
            showValidationError(e)
            false
        }
    }

    /**
     * Checks if terms of service agreement is required and not yet accepted.
     *
     * @return true if user should see terms of service screen
     */
    private fun needsTermsAcceptance(): Boolean {
        // The terms screen is required only for a European user whose config has not recorded
        // acceptance.
        return termsAndAgreementsInteractor.isEuropeanUser() && !signUpConfig.agreementsAccepted
    }

    /**
     * Maps ValidationException to appropriate view state error notification.
     * Uses the exception's field type to determine which field to highlight.
     *
     * @param exception The validation exception with field info and message
     */
    private fun showValidationError(exception: ValidationException) {
        // Fields other than the three below show nothing, so validation can fail with no visible
        // message.
        when (exception.field) {
            ValidationException.Field.EMAIL -> {
                viewState.showEmailError(exception.message)
            }
            ValidationException.Field.PASSWORD -> {
                viewState.showPasswordError(exception.message)
            }
            ValidationException.Field.CONFIRM_PASSWORD -> {
                viewState.showConfirmPasswordError(exception.message)
            }
            else -> { /* No specific field error */
            }
        }
    }

    /**
     * Handles signup flow: validates input, checks terms agreement, and registers user.
     *
     * Flow steps:
     * 1. Cache input values for recovery
     * 2. Validate email, password, and password confirmation
     * 3. If validation passes, check if terms acceptance is required
     * 4. If terms needed, show terms screen
     * 5. If no terms needed, register and then check the subscription
     *
     * @param email User's email address
     * @param password User's password
     * @param confirmPassword User's password confirmation
     */
    fun signUp(email: String, password: String, confirmPassword: String) {
        // Inputs are stored before validation, so the config passed to the terms screen and
        // restored in onFirstViewAttach carries them even when validation fails.
        signUpConfig.login = email
        signUpConfig.password = password
        signUpConfig.confirmPassword = confirmPassword

        // Validate inputs first
        if (!validateInput(email, password, confirmPassword)) {
            return
        }

        // Check if terms acceptance required
        if (needsTermsAcceptance()) {
            // Registration is deferred; onFirstViewAttach replays signUp from the stored
            // credentials.
            viewState.showTermsOfService(signUpConfig)
            return
        }

        // Proceed with registration
        subscribeCompletable(
            completable = authInteractor.loginLantato(email, password)
                .observeOn(appSchedulers.mainThread)
                .withProgressCompletable(viewState, false),
            onComplete = { checkSubscription() })
    }

    /**
     * Marks the Apple flow in the config before showing terms, so the terms screen knows which
     * provider to resume. Without terms, Apple sign-in starts at once.
     */
    fun switchToLogin() {
        if (needsTermsAcceptance()) {
            signUpConfig.googleFlowStarted = false
            signUpConfig.appleFlowStarted = true
            viewState.showTermsOfService(signUpConfig)
        } else {
            viewState.startAppleSignIn()
        }
    }

    /**
     * Marks the Google flow before showing terms; onFirstViewAttach resumes it via
     * googleFlowStarted.
     */
    fun switchToSignUp() {
        if (needsTermsAcceptance()) {
            signUpConfig.googleFlowStarted = true
            signUpConfig.appleFlowStarted = false
            viewState.showTermsOfService(signUpConfig)
        } else {
            viewState.startGoogleSignIn()
        }
    }

    override fun handleError(throwable: Throwable) {
        when (throwable) {
            is ErrorResponseException -> {
                when (throwable.apiCode) {
                    // API code 2209 opens the login dialog prefilled with the entered email. Any
                    // other API error is shown under the email field.
                    2209 -> viewState.showLoginDialog(DialogPrefillArgs.Login(signUpConfig.login))
                    else -> viewState.showEmailError(throwable.userMessage)
                }
            }
            else -> super.handleError(throwable)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setEmail(signUpConfig.login)
        viewState.setPassword(signUpConfig.password)
        viewState.setConfirmationPassword(signUpConfig.confirmPassword)
        // Replays sign-up only when both login and password are non-empty; otherwise a started
        // Google flow is resumed. A started Apple flow is not resumed here.
        if (signUpConfig.login.isNotEmpty() && signUpConfig.password.isNotEmpty()) {
            signUp(
                signUpConfig.login,
                signUpConfig.password,
                confirmPassword = signUpConfig.confirmPassword
            )
        } else if (signUpConfig.googleFlowStarted) {
            switchToSignUp()
        }

        // Terms-agree visibility is false for EU and true for every other continent.
        when (geoLocationInteractor.userContinent) {
            Continent.EU -> viewState.setTermsAgreeVisibility(false)
            else -> viewState.setTermsAgreeVisibility(true)
        }
        // Google/Facebook buttons are hidden only for CN.
        viewState.setGoogleFacebookAuthVisibility(visible = geoLocationInteractor.userContinent != Continent.CN)
    }

    fun signUpWithApple(result: AppleSignInResult.Success) {
        subscribeCompletable(
            completable = authInteractor.loginApple(result)
                .observeOn(appSchedulers.mainThread),
            onComplete = { checkSubscription() },
            onError = {
                if (it is ErrorResponseException && it.apiCode == 2209) {
                    // For Apple and Google sign-in, code 2209 shows the need-password dialog
                    // instead of the login dialog that handleError would open.
                    viewState.showNeedPasswordDialog()
                } else {
                    handleError(it)
                }
            })
    }

    fun signUpWithGoogle(googleSignInAccount: GoogleSignInAccount) {
        subscribeCompletable(
            completable = authInteractor.loginGoogle(googleSignInAccount)
                .observeOn(appSchedulers.mainThread),
            onComplete = { checkSubscription() },
            onError = {
                if (it is ErrorResponseException && it.apiCode == 2209) {
                    viewState.showNeedPasswordDialog()
                } else {
                    handleError(it)
                }
            })
    }
}
