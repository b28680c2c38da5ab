/*
 * Drives the download delay dialog. It streams countdown ticks from DelayInteractor to the view,
 * refreshes the subscription state on request, and queues the file for download once the wait is
 * over. The view must set fileId before downloadWhenReady runs. The countdown Disposable is shared
 * by startCountdown, stopCountdown and onDestroy.
 */
package com.lantato.app.presentation.lantato.composition.popup.delay

import com.lantato.app.domain.DelayInteractor
import com.lantato.app.domain.download.DownloadConditionCheckInteractor
import com.lantato.app.domain.subscription.SubscriptionInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.withProgressSingle
import com.lantato.data.FileId
import com.lantato.data.system.AppSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class DownloadDelayPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val delayInteractor: DelayInteractor,
    private val downloadConditionCheckInteractor: DownloadConditionCheckInteractor,
    private val subscriptionInteractor: SubscriptionInteractor,
) : BasePresenter<DownloadDelayView>() {

    /**
     * Reading this before the view assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var fileId: FileId

    private var subscription: Disposable? = null

    fun startCountdown() {
        // Without this, a second start would leave two streams writing to the same title.
        subscription?.dispose()
        // Each tick shows the remaining seconds. Errors go to handleError, and completion switches
        // the title to tap-to-download.
        subscription = delayInteractor.getCountdown().observeOn(appSchedulers.mainThread)
            .subscribe({ viewState.showDownloadTime(it) }, this::handleError) {
                viewState.changeTitleToTapToDownload()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Shows the current value at once, before the first tick arrives.
        viewState.showDownloadTime(delayInteractor.countdownSeconds)
        viewState.setSubscriptionPrice(subscriptionInteractor.getSubscriptionProductId())
    }

    fun refreshSubscription() {
        // Progress is shown on the view while the single runs. Only a subscribed result changes
        // the title; an unsubscribed one leaves the dialog unchanged.
        subscriptionInteractor.getCurrentSubscriptionStateSingle(forceRefresh = true)
            .observeOn(appSchedulers.mainThread)
            .withProgressSingle(viewState, true)
            .subscribeSingle { subscriptionState ->
                if (subscriptionState.subscribed) {
                    viewState.changeTitleToTapToDownload()
                }
            }
    }

    fun downloadWhenReady() {
        // With countdownSeconds 3, a tap does nothing. At 0, the file is added to the waiting list
        // and the dialog closes.
        if (delayInteractor.countdownSeconds <= 0L) {
            downloadConditionCheckInteractor.addWaitingFile(fileId)
            viewState.dismissDialogContainer()
        }
    }

    fun updateLoginPrompt() {
        // The prompt is visible only for users who are not logged in.
        viewState.setLoginPromptVisibility(!subscriptionInteractor.isUserLoggedIn())
    }

    fun stopCountdown() {
        subscription?.dispose()
    }
}
