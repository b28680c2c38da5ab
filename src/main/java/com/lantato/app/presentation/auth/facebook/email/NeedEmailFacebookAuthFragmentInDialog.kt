/*
 * Dialog fragment that collects an email for Facebook sign-in and acts as the view of
 * NeedEmailFacebookAuthPresenter. The sign-up button sends the typed email and the postAction
 * argument to the presenter. The presenter answers through updateProfile, which opens the profile
 * dialog with the same postAction, or through showEmailError, which shows the message under the
 * email field. Hilt must inject daggerPresenter before Moxy calls providePresenter; accessing the
 * lateinit field earlier throws UninitializedPropertyAccessException.
 */
package com.lantato.app.presentation.auth.facebook.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lantato.app.R
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.auth.createprofile.UpdateProfileFragmentInDialog
import com.lantato.app.presentation.auth.signin.SignInFragmentInDialog
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.setErrorTextOrClear
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_need_email_facebook.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class NeedEmailFacebookAuthFragmentInDialog : Hilt_NeedEmailFacebookAuthFragmentInDialog(), NeedEmailFacebookAuthView {

    @InjectPresenter
    lateinit var presenter: NeedEmailFacebookAuthPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<NeedEmailFacebookAuthPresenter>

    override fun getLayoutResId() = R.layout.fragment_dialog_need_email_facebook

    /**
     * Set in newInstance and read by onSignUpClicked and updateProfile, which pass it on unchanged
     * to the presenter and to UpdateProfileFragmentInDialog.
     */
    private var postAction by FragmentArg<DialogPostAction>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton.setOnClickListener { onBackButtonClicked(it) }
        startLoginButton.setOnClickListener { onStartLoginClicked(it) }
        signUpButton.setOnClickListener { onSignUpClicked(it) }

        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on each edit; the ?. skips the call when emailTextInputLayout is null.
                emailTextInputLayout?.setErrorTextOrClear("")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun onBackButtonClicked(view: View) {
        popChildBackStack()
    }

    private fun onStartLoginClicked(view: View) {
        showDialogFragmentFromFragment(SignInFragmentInDialog.newInstance())
    }

    private fun onSignUpClicked(view: View) {
        presenter.submitFacebookEmail(emailEditText.text.toString(), postAction)
    }

    /**
     * Moxy calls this to create the presenter; daggerPresenter.get() builds it with its injected
     * dependencies and returns that same instance on later calls.
     */
    @ProvidePresenter
    fun providePresenter(): NeedEmailFacebookAuthPresenter = daggerPresenter.get()

    override fun updateProfile() {
        showDialogFragmentFromFragment(UpdateProfileFragmentInDialog.newInstance(postAction))
    }

    override fun showEmailError(message: String) {
        emailTextInputLayout?.setErrorTextOrClear(message)
    }

    companion object {
        fun newInstance(postAction: DialogPostAction): NeedEmailFacebookAuthFragmentInDialog {
            val fragment = NeedEmailFacebookAuthFragmentInDialog()
            fragment.postAction = postAction
            return fragment
        }

    }
}
