/*
 * Supplies the fragment_dialog_reset_password_success layout to its Hilt-generated base class and,
 * once the view exists, makes the close button call dismissDialogContainerFromFragment.
 */
package com.lantato.app.presentation.auth.resetpasswordsuccess

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_dialog_reset_password_success.*

@AndroidEntryPoint
class ResetPasswordSuccessFragmentInDialog : Hilt_ResetPasswordSuccessFragmentInDialog() {

    override fun getLayoutResId(): Int = R.layout.fragment_dialog_reset_password_success

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached after super.onViewCreated because closeButton is a synthetic
        // reference that resolves only once the fragment's view exists.
        closeButton.setOnClickListener { dismissDialogContainerFromFragment() }
    }
}
