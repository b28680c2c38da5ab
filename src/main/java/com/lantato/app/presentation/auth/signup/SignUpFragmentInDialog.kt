/*
 * Runs the sign-up step of a dialog-hosted auth flow: it collects email, password and
 * confirmation, gates every sign-up path behind an optional terms switch, and launches Google or
 * Apple sign-in activities. The presenter gets the post action and config from fragment arguments
 * in onCreate, then drives the screen through the SignUpView callbacks: it fills fields, shows
 * field errors, toggles the terms and social sections, and opens follow-up dialogs. Activity
 * results from the two providers come back through onActivityResult, which passes successful
 * accounts to the presenter. Most follow-up dialogs receive postponedAction, so the final action
 * carries through the chain.
 */
package com.lantato.app.presentation.auth.signup

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.lantato.app.R
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.entity.DialogPrefillArgs
import com.lantato.app.domain.entity.DoNothing
import com.lantato.app.domain.subscription.isPlayServicesAvailable
import com.lantato.app.presentation.auth.createprofile.UpdateProfileFragmentInDialog
import com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthFragmentInDialog
import com.lantato.app.presentation.auth.signin.SignInFragmentInDialog
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorFragmentInDialog
import com.lantato.app.presentation.auth.terms.SignUpTermsOfServiceFragmentIdDialog
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.app.presentation.base.extension.openLink
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.core.auth.apple.AppleSignInClient
import com.lantato.core.auth.apple.AppleSignInResult
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.setErrorTextOrClear
import com.lantato.core.ext.android.setPasswordMode
import com.lantato.core.logging.logException
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_dialog_sign_up.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class SignUpFragmentInDialog : Hilt_SignUpFragmentInDialog(), SignUpView {

    companion object {
        /**
         * Without arguments, the dialog gets DoNothing and a default SignUpConfig; both are stored
         * through FragmentArg delegates, not in plain fields.
         */
        fun newInstance(
            postAction: DialogPostAction = DoNothing,
            signUpConfig: SignUpConfig = SignUpConfig()
        ): SignUpFragmentInDialog = SignUpFragmentInDialog().apply {
            postponedAction = postAction
            this.signUpConfig = signUpConfig
        }
    }

    override fun getLayoutResId() = R.layout.fragment_dialog_sign_up

    /**
     * The config's hashCode is appended, so configs with different hashes report distinct screen
     * names and equal configs share one.
     */
    override fun getScreenName(): String = "${SignUpFragmentInDialog::class.java.simpleName}${signUpConfig.hashCode()}"

    @Inject
    lateinit var daggerPresenter: Lazy<SignUpPresenter>

    private var postponedAction: DialogPostAction by FragmentArg()

    @InjectPresenter
    lateinit var presenter: SignUpPresenter

    private var signUpConfig: SignUpConfig by FragmentArg()

    @ProvidePresenter
    fun providePresenter(): SignUpPresenter = daggerPresenter.get()

    @Inject
    lateinit var googleSignInClient: GoogleSignInClient

    @Inject
    lateinit var appleSignInClient: AppleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation, so the presenter always holds the
        // values from the fragment's arguments.
        presenter.postAction = postponedAction
        presenter.signUpConfig = signUpConfig
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the header does
        // not shift when this dialog is the only child.
        backButton.visibility = if (isOnlyChildDialog()) View.INVISIBLE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signUpButton.setOnClickListener { onSignUpClicked() }

        // Each edit passes an empty string to setErrorTextOrClear on the matching layout, so any
        // error the presenter set is replaced as soon as the user types.
        loginEditText.doOnTextChanged { _, _, _, _ ->
            loginTextInputLayout?.setErrorTextOrClear("")
        }
        passwordEditText.doOnTextChanged { _, _, _, _ ->
            passwordTextInputLayout?.setErrorTextOrClear("")
        }
        confirmPasswordEditText.doOnTextChanged { _, _, _, _ ->
            confirmPasswordTextInputLayout?.setErrorTextOrClear("")
        }
        passwordEditText.setPasswordMode()
        confirmPasswordEditText.setPasswordMode()
        startLoginButton.setOnClickListener { onStartLoginClicked() }
        backButton.setOnClickListener { onBackClicked() }
        closeButton.setOnClickListener { onCloseClicked() }
        termsTextViewLinks.setTagListener { openLink("http://wiki.example/wiki/Privacy_policy") }
        // The Google button is hidden on devices where isPlayServicesAvailable reports false; the
        // Apple button has no such check.
        googleButton.isVisible=requireContext().isPlayServicesAvailable()
        googleButton.setOnClickListener { onGoogleButtonClicked() }
        appleButton.setOnClickListener { onAppleButtonClicked() }
    }

    private fun onSignUpClicked() {
        // The typed text is read only after the terms check passes; the presenter validates it and
        // reports back through the show*Error callbacks.
        runIfTermsAgreed {
            presenter.signUp(
                email = loginEditText.text.toString(),
                password = passwordEditText.text.toString(),
                confirmPassword = confirmPasswordEditText.text.toString()
            )
        }
    }

    private fun onStartLoginClicked() {
        showDialogFragmentFromFragment(SignInFragmentInDialog.newInstance())
    }

    private fun onBackClicked() {
        popChildBackStack()
    }

    private fun onCloseClicked() {
        dismissDialogContainerFromFragment()
    }

    private fun onGoogleButtonClicked() {
        // Only the presenter method named here runs after the terms check; starting Google sign-in
        // happens later, if the presenter calls startGoogleSignIn.
        runIfTermsAgreed { presenter.switchToSignUp() }
    }

    private fun onAppleButtonClicked() {
        // As with Google, the presenter decides what comes next; this fragment only applies the
        // terms gate.
        runIfTermsAgreed { presenter.switchToLogin() }
    }

    override fun setPassword(password: String) {
        passwordEditText.setText(password)
    }

    override fun showPasswordError(message: String) {
        passwordTextInputLayout.setErrorTextOrClear(message)
    }

    override fun showEmailError(message: String) {
        loginTextInputLayout?.setErrorTextOrClear(message)
    }

    override fun setEmail(login: String) {
        loginEditText.setText(login)
    }

    override fun setConfirmationPassword(password: String) {
        confirmPasswordEditText.setText(password)
    }

    override fun showConfirmPasswordError(message: String) {
        confirmPasswordTextInputLayout.setErrorTextOrClear(message)
    }

    override fun showSyncModeSelectorDialog() {
        showDialogFragmentFromFragment(SyncModeSelectorFragmentInDialog.newInstance(postponedAction), true)
    }

    override fun openUpdateProfileFragment() {
        showDialogFragmentFromFragment(UpdateProfileFragmentInDialog.newInstance(postponedAction), true)
    }

    override fun startAppleSignIn() {
        // The request code must match the Apple branch in onActivityResult, or the result is
        // ignored.
        startActivityForResult(appleSignInClient.createIntent(), 6276)
    }

    override fun startGoogleSignIn() {
        // The request code must match the Google branch in onActivityResult.
        startActivityForResult(googleSignInClient.signInIntent, 6725)
    }

    override fun showLoginDialog(prefillArgs: DialogPrefillArgs) {
        // Only the prefill args are forwarded here; unlike the other follow-up dialogs, no
        // postponedAction is passed.
        showDialogFragmentFromFragment(
            SignInFragmentInDialog.newInstance(prefillArgs = prefillArgs),
            true
        )
    }

    override fun showNeedPasswordDialog() {
        showDialogFragmentFromFragment(NeedPasswordSocialAuthFragmentInDialog.newInstance(postponedAction))
    }

    override fun showTermsOfService(signUpConfig: SignUpConfig) {
        showDialogFragmentFromFragment(
            SignUpTermsOfServiceFragmentIdDialog.newInstance(postponedAction, signUpConfig)
        )
    }

    /**
     * The action is blocked only when the terms section is visible and the switch is off. If the
     * presenter hid the section, the action runs whatever the switch state is.
     */
    private fun runIfTermsAgreed(action: () -> Unit) {
        if (termsAgreeLayout.isVisible && !agreeTermsSwitch.isChecked) {
            // The OK button only closes the alert; the blocked action is dropped, and the user
            // must tap again after agreeing.
            AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setMessage(R.string.please_agree_to_the_terms_of_services_and_privacy_policy)
                .setPositiveButton(R.string.ok) { _, _ ->
                    //do nothing
                }.create().show()
        } else {
            // Runs synchronously on the calling click handler.
            action()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            6725 -> {
                // Unlike the Apple branch, resultCode is not checked here; failures reported by
                // the task surface as the exception caught below.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException when sign-in failed; a null account does
                    // nothing and shows no message.
                    val account = task.getResult(ApiException::class.java)
                    account?.let {
                        presenter.signUpWithGoogle(it)
                    }
                } catch (e: Exception) {
                    logException(Log.WARN, "social", e)
                    showMessageRes(R.string.error_connecting_to_google)
                }
            }

            6276 -> {
                // Any other result code, such as a cancelled activity, is ignored without a
                // message.
                if (resultCode == Activity.RESULT_OK) {
                    // A null result from getResult is treated as Cancel, so missing data falls
                    // into the silent branch.
                    when (val result = AppleSignInClient.getResult(data) ?: AppleSignInResult.Cancel) {
                        is AppleSignInResult.Failure -> {
                            logException(Log.WARN, "social: ", result.error)
                            showMessageRes(R.string.error_connecting_to_apple)
                        }
                        is AppleSignInResult.Success -> presenter.signUpWithApple(result)
                        // Cancel needs no feedback; the dialog stays as it was.
                        AppleSignInResult.Cancel -> {
                        }
                    }
                }
            }
        }
    }

    override fun setTermsAgreeVisibility(isVisible: Boolean) {
        // Toggling this also changes runIfTermsAgreed: while the section is hidden, no agreement
        // is needed.
        termsAgreeLayout.isVisible = isVisible
    }

    override fun setGoogleFacebookAuthVisibility(isVisible: Boolean) {
        // The whole social section, including the Apple button, is hidden together, whatever the
        // Play Services check set on the Google button.
        socialAuthLayout.isVisible = isVisible
    }

}
