/*
 * Sends a support request through UserRequestsInteractor and can append collected debug info to
 * the message. It routes failures either to the e-mail field or to a generic message. On the first
 * view attach it pre-fills the e-mail from the current user's profile, if one is present.
 */
package com.lantato.app.presentation.settings.supportrequest

import com.lantato.app.R
import com.lantato.app.domain.UserProfileInteractor
import com.lantato.app.domain.UserRequestType
import com.lantato.app.domain.UserRequestsInteractor
import com.lantato.app.domain.debuggininformation.DebugInfoInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.withProgressCompletable
import com.lantato.data.api.ErrorResponseException
import com.lantato.data.exception.ValidationException
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class SupportRequestPresenter @Inject constructor(
  private val userProfileInteractor: UserProfileInteractor,
  private val appSchedulers: AppSchedulers,
  private val userRequestsInteractor: UserRequestsInteractor,
  private val debugInfoInteractor: DebugInfoInteractor
) : BasePresenter<SupportRequestView>() {

  /**
   * Only two cases reach the e-mail field: a ValidationException on the EMAIL field, or an
   * ErrorResponseException with apiCode 2211. Every other failure, including validation of other
   * fields, shows problem_sending_request.
   */
  override fun handleError(throwable: Throwable) {
    when (throwable) {
      is ValidationException -> {
        when (throwable.field) {
          ValidationException.Field.EMAIL -> viewState.showEmailError(throwable.message)
          else -> viewState.showMessageRes(R.string.problem_sending_request)
        }
      }
      is ErrorResponseException -> {
        when (throwable.apiCode) {
          // error code for a rejected e-mail address
          2211 -> viewState.showEmailError(throwable.userMessage)
          else -> viewState.showMessageRes(R.string.problem_sending_request)
        }
      }
      else -> viewState.showMessageRes(R.string.problem_sending_request)
    }
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()

    // If there is no current user, or the user has no e-mail, nothing is pre-filled.
    userProfileInteractor.currentUser?.email?.let {
      viewState.preFillEmail(it)
    }

  }

  fun sendRequest(
    subject: String,
    message: String,
    email: String,
    includingDebugInfo: Boolean
  ) = launch {
    // For example, the message "Hi" with debug info becomes "Hi", a newline, the banner line, a
    // newline, then the JSON string. Without debug info the message is sent unchanged.
    val finalMessage = if (includingDebugInfo) {
      buildString {
        append(message)
        append('\n')

        append("=========== Debug Info ===========")
        append('\n')
        append(debugInfoInteractor.collectDebugInfo().toJsonString())

      }
    } else message

    // observeOn(mainThread) delivers onComplete and onError on the main thread, where they update
    // viewState. On success, the subject and message are cleared before the confirmation is shown.
    subscribeCompletable(
      completable = userRequestsInteractor.sendRequest(UserRequestType.SUPPORT_TYPE, subject, finalMessage, email)
        .observeOn(appSchedulers.mainThread)
        .withProgressCompletable(viewState),
      onComplete = {
        viewState.clearInputFields()
        viewState.showMessageRes(R.string.request_successfully_sent)
      },
      onError = ::handleError
    )
  }

}
