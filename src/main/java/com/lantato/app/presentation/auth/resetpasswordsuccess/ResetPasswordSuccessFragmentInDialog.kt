package com.lantato.app.presentation.auth.resetpasswordsuccess

import com.lantato.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordSuccessFragmentInDialog : Hilt_ResetPasswordSuccessFragmentInDialog() {

    override fun getLayoutResId(): Int = R.layout.fragment_dialog_reset_password_success
}
