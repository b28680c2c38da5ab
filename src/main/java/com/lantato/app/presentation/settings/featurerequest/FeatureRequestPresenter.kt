/*
 * Sends a feature request through the requests interactor and reports the result back to the view.
 * On first attach it fills in the email from the current user's profile if one is known. A send is
 * observed on the main thread with progress shown. On completion it clears the input fields and
 * shows a success message, and any failure goes to handleError.
 */
package com.lantato.app.presentation.settings.featurerequest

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
class FeatureRequestPresenter @Inject constructor(
        private val userProfileInteractor: UserProfileInteractor,
        private val appSchedulers: AppSchedulers,
        private val userRequestsInteractor: UserRequestsInteractor) : BasePresenter<FeatureRequestView>() {


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy runs this once per presenter, not on every re-attach. If there is no current user
        // or no email, nothing is filled in.
        userProfileInteractor.currentUser?.email?.let{
            viewState.preFillEmail(it)
        }
    }

//region ======================================= Fetching ==================================================
    fun sendFeatureRequest(subject: String, message: String, email: String){
        userRequestsInteractor
                .sendRequest(UserRequestType.FEATURE_TYPE, subject, message, email)
                .observeOn(appSchedulers.mainThread)
                .withProgressCompletable(viewState)
                .subscribeCompletableWithError(
                        onComplete = {
                            viewState.clearInputFields()
                            viewState.showMessageRes(R.string.request_successfully_sent)
                        },
                        onError = this::handleError
                )
    }


    //region===========================Error handling================================
    override fun handleError(throwable: Throwable){
        // Email validation failures and API code 2211 are both shown on the email field. Any other
        // error shows a general send-failure message.
        if(throwable is ValidationException && throwable.field == ValidationException.Field.EMAIL)
            viewState.showEmailError(throwable.message ?: "")
        else if(throwable is ErrorResponseException && throwable.apiCode == 2211)
            viewState.showEmailError(throwable.userMessage)
        else
            viewState.showMessageRes(R.string.problem_sending_request)
    }

}
