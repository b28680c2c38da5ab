/*
 * A sign-in dialog takes an email and password, or starts Google or Apple sign-in activities, and
 * hands the results to SignInPresenter. The presenter replies through the SignInView methods,
 * which set field errors, prefill the email, toggle sections and open follow-up dialogs. Each
 * follow-up dialog receives the same postAction. postAction and prefillArgs are set in newInstance
 * and read back in onCreate. postAction reaches the presenter on every creation, while prefillArgs
 * reaches it only on the first.
 */
package com.lantato.app.presentation.auth.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isInvisible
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
import com.lantato.app.presentation.auth.facebook.email.NeedEmailFacebookAuthFragmentInDialog
import com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthFragmentInDialog
import com.lantato.app.presentation.auth.resetpassword.ResetPasswordFragmentInDialog
import com.lantato.app.presentation.auth.signup.SignUpFragmentInDialog
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorFragmentInDialog
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.core.auth.apple.AppleSignInClient
import com.lantato.core.auth.apple.AppleSignInResult
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.core.ext.android.setErrorTextOrClear
import com.lantato.core.ext.android.setPasswordMode
import com.lantato.core.logging.logException
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_dialog_sign_in.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class SignInFragmentInDialog : Hilt_SignInFragmentInDialog(), SignInView {

    companion object {
        fun newInstance(
            postAction: DialogPostAction = DoNothing,
            prefillArgs: DialogPrefillArgs = DialogPrefillArgs.Nothing
        ): SignInFragmentInDialog = SignInFragmentInDialog().apply {
            this.postAction = postAction
            this.prefillArgs = prefillArgs
        }
    }

    /**
     * Lazy defers building the presenter until get() is called, which happens only in
     * providePresenter when Moxy asks for an instance through the binder.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SignInPresenter>

    /**
     * Assigned by the generated binder's bind, so it must not be replaced by hand.
     */
    @InjectPresenter
    lateinit var presenter: SignInPresenter

    @Inject
    lateinit var googleSignInClient: GoogleSignInClient

    @Inject
    lateinit var appleSignInClient: AppleSignInClient

    /**
     * Passed to the presenter and forwarded unchanged to every follow-up dialog opened from this
     * screen.
     */
    private var postAction: DialogPostAction by FragmentArg()

    private var prefillArgs: DialogPrefillArgs by FragmentArg()

    @ProvidePresenter
    fun providePresenter(): SignInPresenter = daggerPresenter.get()

    override fun getLayoutResId(): Int = R.layout.fragment_dialog_sign_in

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on every onCreate, recreation included, so the presenter always holds this
        // fragment's action.
        presenter.postAction = postAction
        // On recreation savedInstanceState is non-null, so the prefill is skipped and does not
        // overwrite state from the first run.
        if (savedInstanceState == null) presenter.applyPrefillArgs(prefillArgs)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart so the check reruns each time the dialog becomes visible. isInvisible
        // hides the button but keeps its space in the layout.
        backButton.isInvisible = isOnlyChildDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        passwordEditText.setPasswordMode()
        // Each edit calls setErrorTextOrClear with an empty string on the matching layout. That is
        // the same setter showEmailError and showPasswordError use to show messages.
        loginEditText.doOnTextChanged { _, _, _, _ -> loginTextInputLayout.setErrorTextOrClear("") }
        passwordEditText.doOnTextChanged { _, _, _, _ -> passwordTextInputLayout.setErrorTextOrClear("") }
        signInButton.setOnClickListener {
            // Both texts are read at click time and passed as they are, with no trimming here.
            presenter.signInWithEmail(loginEditText.text.toString(), passwordEditText.text.toString())
        }
        forgotPasswordButton.setOnClickListener {
            // The current login text is handed to the reset dialog, so an email the user already
            // typed carries over.
            showDialogFragmentFromFragment(ResetPasswordFragmentInDialog.newInstance(loginEditText.text.toString()))
        }
        signUpButton.setOnClickListener { showDialogFragmentFromFragment(SignUpFragmentInDialog.newInstance(postAction)) }
        backButton.setOnClickListener { popChildBackStack() }
        closeButton.setOnClickListener { dismissDialogContainerFromFragment() }
        // Only visibility depends on Play Services. The click listener below is attached either
        // way.
        googleButton.isVisible = requireContext().isPlayServicesAvailable()
        // The request code must match the 6725 branch in onActivityResult, or the result is
        // ignored.
        googleButton.setOnClickListener { startActivityForResult(googleSignInClient.signInIntent, 6725) }
        appleButton.setOnClickListener { startActivityForResult(appleSignInClient.createIntent(), 6276) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // resultCode is not checked in this branch. A failed task makes getResult throw, and
            // the catch logs the error and shows a message. A null account is skipped silently.
            6725 -> try {
                GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                    ?.let { presenter.signInWithGoogle(it) }
            } catch (e: Exception) {
                logException(Log.WARN, "social", e)
                showMessageRes(R.string.error_connecting_to_google)
            }
            // Result codes other than RESULT_OK are ignored. A null result from getResult is
            // treated as Cancel, which does nothing.
            6276 -> if (resultCode == Activity.RESULT_OK) {
                when (val result = AppleSignInClient.getResult(data) ?: AppleSignInResult.Cancel) {
                    is AppleSignInResult.Failure -> {
                        logException(Log.WARN, "social: ", result.error)
                        showMessageRes(R.string.error_connecting_to_apple)
                    }
                    is AppleSignInResult.Success -> presenter.signInWithApple(result)
                    AppleSignInResult.Cancel -> Unit
                }
            }
        }
    }

    override fun showPasswordError(message: String) {
        passwordTextInputLayout.setErrorTextOrClear(message)
    }

    override fun showEmailError(message: String) {
        loginTextInputLayout.setErrorTextOrClear(message)
    }

    override fun openUpdateProfileFragment() {
        // Unlike the sign-up and social dialogs, this one and the sync selector pass true as the
        // second argument.
        showDialogFragmentFromFragment(UpdateProfileFragmentInDialog.newInstance(postAction), true)
    }

    override fun showNeedEmailDialog() {
        showDialogFragmentFromFragment(NeedEmailFacebookAuthFragmentInDialog.newInstance(postAction))
    }

    override fun showNeedPasswordDialog() {
        showDialogFragmentFromFragment(NeedPasswordSocialAuthFragmentInDialog.newInstance(postAction))
    }

    override fun prefillEmail(email: String) {
        loginEditText.setText(email)
    }

    override fun setGoogleFacebookAuthVisibility(isVisible: Boolean) {
        socialAuthLayout.isVisible = isVisible
    }

    override fun hideKeyboard() {
        // The safe call does nothing once the fragment is detached from its activity.
        activity?.hideKeyboard()
    }

    override fun showSyncModeSelectorDialog() {
        showDialogFragmentFromFragment(SyncModeSelectorFragmentInDialog.newInstance(postAction), true)
    }

    override fun setAccountExistsInfoVisibility(isVisible: Boolean) {
        accountExistsTextView.isVisible = isVisible
    }
}
