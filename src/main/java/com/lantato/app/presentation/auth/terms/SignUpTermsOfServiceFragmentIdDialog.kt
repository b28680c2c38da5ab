/*
 * Shows the terms-of-service step of sign-up inside a dialog and sends the user on by age.
 * newInstance sets both arguments before the fragment is shown, and onViewCreated wires every
 * control. The agreement switch enables or disables the two age buttons. The above-16 path records
 * acceptance on the SignUpConfig and opens SignUpFragmentInDialog, while the under-16 path
 * forwards the config as it is to Under16FragmentInDialog. Back pops the child back stack, and
 * close dismisses the whole dialog container.
 */
package com.lantato.app.presentation.auth.terms

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import com.lantato.app.R
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.auth.signup.SignUpConfig
import com.lantato.app.presentation.auth.signup.SignUpFragmentInDialog
import com.lantato.app.presentation.auth.terms.under16.Under16FragmentInDialog
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_sign_up_terms.*

@AndroidEntryPoint
class SignUpTermsOfServiceFragmentIdDialog : Hilt_SignUpTermsOfServiceFragmentIdDialog() {

    private val layoutId = R.layout.fragment_sign_up_terms

    // Only ever forwarded, unchanged, to whichever screen comes next.
    private var postAction by FragmentArg<DialogPostAction>()
    private var signUpConfig by FragmentArg<SignUpConfig>()

    override fun getLayoutResId(): Int = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backButton.setOnClickListener(this::onBackClicked)

        closeButton.setOnClickListener(this::onCloseClicked)

        // Turning the switch off disables both age buttons again, so neither path can be taken
        // without agreement.
        agreeTermsSwitch.setOnCheckedChangeListener(this::onAgreeToggled)

        above16Button.setOnClickListener(this::onAboveSixteenClicked)

        under16Button.setOnClickListener(this::onUnderSixteenClicked)

        // Without this movement method, links in the terms text would show but not react to taps.
        termsTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    @Suppress("unused_parameter")
    private fun onBackClicked(view: View) {
        popChildBackStack()
    }

    @Suppress("unused_parameter")
    private fun onCloseClicked(view: View) {
        dismissDialogContainerFromFragment()
    }

    @Suppress("unused_parameter")
    private fun onAgreeToggled(button: CompoundButton, isChecked: Boolean) {
        under16Button.isEnabled = isChecked
        above16Button.isEnabled = isChecked
    }

    @Suppress("unused_parameter")
    private fun onAboveSixteenClicked(view: View) {
        // Set before newInstance so the sign-up screen receives the flag; the button is enabled
        // only while the switch is on.
        signUpConfig.agreementsAccepted = agreeTermsSwitch.isChecked

        showDialogFragmentFromFragment(
            fragment = SignUpFragmentInDialog.newInstance(postAction, signUpConfig)
        )
    }

    @Suppress("unused_parameter")
    private fun onUnderSixteenClicked(view: View) {
        // This path leaves agreementsAccepted as it was.
        showDialogFragmentFromFragment(
            fragment = Under16FragmentInDialog.newInstance(postAction, signUpConfig)
        )
    }

    // The config's hash code is appended, so the name is the class name followed by digits, or by
    // a minus sign and digits when the hash is negative.
    override fun getScreenName(): String = SignUpTermsOfServiceFragmentIdDialog::class.java.simpleName + signUpConfig.hashCode()

    companion object {

        // Both properties must be set here before any click handler or getScreenName reads them.
        fun newInstance(postAction: DialogPostAction, signUpConfig: SignUpConfig) = SignUpTermsOfServiceFragmentIdDialog().apply {
            this.postAction = postAction
            this.signUpConfig = signUpConfig
        }
    }
}
