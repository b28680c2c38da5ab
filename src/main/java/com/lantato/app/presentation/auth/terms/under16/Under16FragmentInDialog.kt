/*
 * Shown after the user picks under-16 on the terms screen. It offers three ways out: back, a
 * restart of sign-up, or close. postAction and signUpConfig come in through newInstance. Only the
 * restart handler reads them: it opens SignUpFragmentInDialog with the same postAction and a new
 * config that keeps only the login. The class implements Under16View, but nothing here calls it.
 */
package com.lantato.app.presentation.auth.terms.under16

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.auth.signup.SignUpConfig
import com.lantato.app.presentation.auth.signup.SignUpFragmentInDialog
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_dialog_under_16.*

@AndroidEntryPoint
class Under16FragmentInDialog : Hilt_Under16FragmentInDialog(), Under16View {

    private val layoutId = R.layout.fragment_dialog_under_16

    private var postAction by FragmentArg<DialogPostAction>()
    private var signUpConfig by FragmentArg<SignUpConfig>()

    override fun getLayoutResId(): Int = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backButton.setOnClickListener(this::onBackClicked)

        // Goes forward to a new sign-up screen, unlike backButton, which returns to the previous
        // child.
        backToSignupButton.setOnClickListener(this::onBackToSignupClicked)

        closeButton.setOnClickListener(this::onCloseClicked)
    }

    @Suppress("unused_parameter")
    private fun onBackClicked(view: View) {
        popChildBackStack()
    }

    @Suppress("unused_parameter")
    private fun onBackToSignupClicked(view: View) {
        // Start sign-up over, keeping only the first config value; the rest take their defaults
        showDialogFragmentFromFragment(
            fragment = SignUpFragmentInDialog.newInstance(postAction, SignUpConfig(signUpConfig.login))
        )
    }

    @Suppress("unused_parameter")
    private fun onCloseClicked(view: View) {
        dismissDialogContainerFromFragment()
    }

    companion object {

        /**
         * Both properties must be set here, because onBackToSignupClicked reads them.
         */
        fun newInstance(postAction: DialogPostAction, signUpConfig: SignUpConfig) = Under16FragmentInDialog().apply {
            this.postAction = postAction
            this.signUpConfig = signUpConfig
        }
    }
}
