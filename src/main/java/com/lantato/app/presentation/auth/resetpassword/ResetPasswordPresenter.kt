/*
 * Runs the password reset for the dialog fragment. resetPassword subscribes to the interactor's
 * Completable with a progress indicator and tells the view when it succeeds. handleError turns
 * failures into messages on the view.
 */
package com.lantato.app.presentation.auth.resetpassword

import com.lantato.app.domain.ResetPasswordInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.withProgressCompletable
import com.lantato.data.api.ErrorResponseException
import com.lantato.data.exception.ValidationException
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ResetPasswordPresenter @Inject constructor(
    private val resetPasswordInteractor: ResetPasswordInteractor,
    private val appSchedulers: AppSchedulers
) : BasePresenter<ResetPasswordView>() {

    /**
     * Validation errors and ErrorResponseException go to the view. The userMessage of an
     * ErrorResponseException appears under the email field. Any other throwable falls through to
     * BasePresenter.
     */
    override fun handleError(throwable: Throwable) {
        when (throwable) {
            is ValidationException -> {
                // Only an EMAIL validation error is shown under the input. Errors for every other
                // field are shown as general text.
                when (throwable.field) {
                    ValidationException.Field.EMAIL -> {
                        viewState.showEmailError(throwable.message)
                    }
                    else -> {
                        viewState.showText(throwable.message)
                    }
                }
            }
            is ErrorResponseException -> viewState.showEmailError(throwable.userMessage)
            else -> super.handleError(throwable)
        }
    }

    fun resetPassword(email: String) {
        // observeOn switches to the main thread before onComplete calls the view.
        subscribeCompletable(
            completable = resetPasswordInteractor.resetPassword(email)
                .observeOn(appSchedulers.mainThread)
                .withProgressCompletable(viewState),
            onComplete = {
                viewState.successfullyResetPassword()
            }
        )
    }
}
