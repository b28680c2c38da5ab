/*
 * Holds the logic behind the sync-disabled dialog. On first attach it picks the dialog state from
 * the membership status. Every user action ends in finishWithPostAction, which applies the sync
 * mode. It then either asks the view for the profile update dialog or publishes the post action
 * and dismisses all dialogs.
 */
package com.lantato.app.presentation.auth.sync.disabled

import com.lantato.app.domain.AuthInteractor
import com.lantato.app.domain.UserProfileInteractor
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.publishers.DialogPostActionPublisher
import com.lantato.app.domain.subscription.SubscriptionInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.SyncMode
import com.lantato.data.repository.SettingsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class SyncDisabledDialogPresenter @Inject constructor(
    private val dialogPostActionPublisher: DialogPostActionPublisher,
    private val subscriptionInteractor: SubscriptionInteractor,
    private val authInteractor: AuthInteractor,
    private val settingsRepository: SettingsRepository,
    private val userProfileInteractor: UserProfileInteractor,
) : BasePresenter<SyncDisabledDialogView>() {

    /**
     * Set by the fragment in onCreate; reading it before then throws.
     */
    lateinit var postAction: DialogPostAction

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setUiState(subscriptionInteractor.isMembershipActive())
    }

    fun finishWithPostAction() {
        authInteractor.applySyncMode()

        // When the user flag is set, the post action is not published here; it goes to the profile
        // update dialog instead.
        if (userProfileInteractor.isUserFlagSet) {
            viewState.showUpdateProfileDialog()
        } else {
            dialogPostActionPublisher.publishPostAction(postAction)
            viewState.dismissAllDialogs()
        }
    }

    /**
     * Runs in the presenter's coroutine scope. The flow finishes only after the activation call
     * returns, so if activation throws, finishWithPostAction is never reached.
     */
    fun checkSubscriptionAndProceed(): Job = launch {
        subscriptionInteractor.activateMonthlySubscription()
        finishWithPostAction()
    }

    fun enableSyncAndProceed() {
        // Set before finishWithPostAction so the new mode is already stored when applySyncMode is
        // called.
        settingsRepository.syncMode = SyncMode.ALL
        finishWithPostAction()
    }
}
