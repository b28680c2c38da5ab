/*
 * Shows the reset-password dialog. Its input is prefilled with the email given to newInstance, and
 * the reset button sends the typed text to the presenter. The presenter answers through
 * showEmailError or successfullyResetPassword. Hilt injects a lazy presenter provider, and Moxy
 * obtains the presenter from it through createPresenter. The other buttons go back in the child
 * back stack, close the whole dialog container, or open sign-up.
 */
package com.lantato.app.presentation.auth.resetpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isInvisible
import com.lantato.app.R
import com.lantato.app.presentation.auth.resetpasswordsuccess.ResetPasswordSuccessFragmentInDialog
import com.lantato.app.presentation.auth.signup.SignUpFragmentInDialog
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.setErrorTextOrClear
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_reset_password.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class ResetPasswordFragmentInDialog :
    Hilt_ResetPasswordFragmentInDialog(), ResetPasswordView {

    companion object {
        /**
         * Stores the email through the FragmentArg delegate right after construction, before any
         * view exists to read it.
         */
        fun newInstance(email: String) = ResetPasswordFragmentInDialog().also {
            it.email = email
        }
    }

    @InjectPresenter
    lateinit var presenter: ResetPasswordPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<ResetPasswordPresenter>

    override fun getLayoutResId(): Int = R.layout.fragment_dialog_reset_password

    private var email: String by FragmentArg()

    @ProvidePresenter
    fun createPresenter(): ResetPasswordPresenter = daggerPresenter.get()

    override fun showEmailError(message: String) {
        loginTextInputLayout?.setErrorTextOrClear(message)
    }

    override fun successfullyResetPassword() {
        showDialogFragmentFromFragment(ResetPasswordSuccessFragmentInDialog())
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the button is hidden but keeps its space whenever this
        // dialog is the only child.
        backButton.isInvisible = isOnlyChildDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resetPassword.setOnClickListener(::onResetClick)

        loginEditText.setText(email)
        loginEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the error shown earlier by passing an empty string.
                loginTextInputLayout?.setErrorTextOrClear("")
            }

            override fun afterTextChanged(s: Editable?) = Unit

        })

        backButton.setOnClickListener(::onBackClick)
        closeButton.setOnClickListener(::onCloseClick)
        subscribeButton.setOnClickListener(::onSubscribeClick)
    }

    private fun onResetClick(view: View) {
        // The raw text is sent without checks here. Any EMAIL validation error from the interactor
        // comes back through showEmailError.
        presenter.resetPassword(loginEditText.text.toString())
    }

    private fun onBackClick(view: View) {
        popChildBackStack()
    }

    private fun onCloseClick(view: View) {
        dismissDialogContainerFromFragment()
    }

    private fun onSubscribeClick(view: View) {
        showDialogFragmentFromFragment(SignUpFragmentInDialog.newInstance())
    }
}
