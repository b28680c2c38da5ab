/*
 * Shows a dialog screen that asks for a password to finish a social sign-in: the presenter fills
 * in and locks the email field, and the sign-in button sends the typed password to
 * NeedPasswordSocialAuthPresenter. The presenter answers through the view methods, either showing
 * a password error or asking for the profile dialog. postAction is set in newInstance, copied to
 * the presenter in onCreate and passed on to UpdateProfileFragmentInDialog.
 */
package com.lantato.app.presentation.auth.link

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import com.lantato.app.R
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.auth.createprofile.UpdateProfileFragmentInDialog
import com.lantato.app.presentation.auth.signin.SignInFragmentInDialog
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.setErrorTextOrClear
import com.lantato.core.ext.android.setPasswordMode
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_need_password_google.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class NeedPasswordSocialAuthFragmentInDialog : Hilt_NeedPasswordSocialAuthFragmentInDialog(),
    NeedPasswordSocialAuthView {

    /**
     * Lazy lets Hilt inject a handle at injection time, while the presenter itself is built only
     * when providePresenter calls get.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<NeedPasswordSocialAuthPresenter>

    @InjectPresenter
    lateinit var presenter: NeedPasswordSocialAuthPresenter

    private var postAction: DialogPostAction by FragmentArg()

    @ProvidePresenter
    fun providePresenter(): NeedPasswordSocialAuthPresenter {
        return daggerPresenter.get()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_dialog_need_password_google
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the injected presenter is already in place; the presenter
        // needs postAction before a successful sign-in reaches its publishing branch.
        presenter.postAction = postAction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backButton.setOnClickListener(::onBackClicked)

        startLoginButton.setOnClickListener(::onStartLoginClicked)

        // Password field
        passwordEditText.setPasswordMode()

        signInButton.setOnClickListener(::onSignInClicked)

        passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                passwordTextInputLayout?.setErrorTextOrClear("")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun setEmail(email: String) {
        // Disabling the field, dropping its key listener and setting TYPE_NULL together keep the
        // user from editing the email.
        emailEditText.apply {
            setText(email)
            isEnabled = false
            keyListener = null
            inputType = InputType.TYPE_NULL
        }
    }

    override fun showPasswordError(message: String) {
        passwordTextInputLayout?.setErrorTextOrClear(message)
    }

    /**
     * Passes the same postAction on to the profile dialog.
     */
    override fun updateProfile() {
        showDialogFragmentFromFragment(
            UpdateProfileFragmentInDialog.newInstance(postAction)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onBackClicked(view: View) {
        popChildBackStack()
    }

    private fun onStartLoginClicked(view: View) {
        showDialogFragmentFromFragment(SignInFragmentInDialog.newInstance())
    }

    private fun onSignInClicked(view: View) {
        // Sends the password text exactly as typed, without trimming; any checks on it are left to
        // the presenter's sign-in call.
        presenter.signIn(passwordEditText.text.toString())
    }

    companion object {

        /**
         * Sets postAction on the new fragment before it is shown, so onCreate can read it.
         */
        fun newInstance(postAction: DialogPostAction): NeedPasswordSocialAuthFragmentInDialog {
            return NeedPasswordSocialAuthFragmentInDialog().apply { this.postAction = postAction }
        }

    }

}
