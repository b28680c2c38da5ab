/*
 * Sends a report of offensive content and turns the outcome into view commands. On first attach it
 * prefills the email from the current user profile. sendRequest builds a Completable through
 * UserRequestsInteractor, wraps it with progress handling and subscribes. Success clears the
 * inputs and shows a confirmation, while failures go to handleError.
 */
package com.lantato.app.presentation.settings.reportoffensivecontent

import com.lantato.app.R
import com.lantato.app.domain.UserProfileInteractor
import com.lantato.app.domain.UserRequestType
import com.lantato.app.domain.UserRequestsInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.withProgressCompletable
import com.lantato.data.api.ErrorResponseException
import com.lantato.data.exception.ValidationException
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ReportOffensiveContentPresenter @Inject constructor(
    private val userProfileInteractor: UserProfileInteractor,
    private val appSchedulers: AppSchedulers,
    private val userRequestsInteractor: UserRequestsInteractor
) : BasePresenter<ReportOffensiveContentView>() {

    /**
     * Checks run in order: an EMAIL-field ValidationException, then an ErrorResponseException with
     * apiCode 2211. Both are shown under the email field. Everything else, including validation of
     * other fields, falls through to the generic message.
     */
    override fun handleError(throwable: Throwable) {
        if (throwable is ValidationException) {
            if (throwable.field == ValidationException.Field.EMAIL) {
                viewState.showEmailError(throwable.message)
                return
            }
        }
        if (throwable is ErrorResponseException) {
            if (throwable.apiCode == 2211) {
                viewState.showEmailError(throwable.userMessage)
                return
            }
        }
        viewState.showMessageRes(R.string.problem_sending_request)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Nothing is prefilled when there is no current user or the user has no email.
        userProfileInteractor.currentUser?.email?.let {
            viewState.preFillEmail(
                it
            )
        }
    }

    fun sendRequest(subject: String, message: String, email: String) {
        // observeOn moves the result callbacks to the main thread before they touch viewState.
        val completable =
            userRequestsInteractor.sendRequest(
                UserRequestType.REPORT_OFFENSIVE_CONTENT_TYPE,
                subject,
                message,
                email
            ).observeOn(
                appSchedulers.mainThread
            )
        completable.withProgressCompletable(viewState).subscribeCompletableWithError(
            {
                // Inputs are cleared before the success message is shown.
                viewState.clearInputFields()
                viewState.showMessageRes(R.string.request_successfully_sent)
            }, this::handleError
        )
    }

}
