/*
 * Drives a subscription-required screen: on first attach it sends the view the subscription
 * product id and whether to show the login layout, recomputing that flag on every auth action.
 * observeSubscriptionChanges activates the monthly subscription and watches two subscription
 * streams, each observed on the main thread, and passes positive results to refreshViewState. That
 * method shows the update-profile dialog when the user flag is set, and otherwise dismisses all
 * dialogs.
 */
package com.lantato.app.presentation.auth.subscription

import com.lantato.app.domain.UserProfileInteractor
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.publishers.UserAuthPublisher
import com.lantato.app.domain.subscription.SubscriptionInteractor
import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.withProgressSingle
import com.lantato.data.repository.subscription.SiteSubscriptionPublisher
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class SubscriptionRequiredPresenter @Inject constructor(
    private val subscriptionInteractor: SubscriptionInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val syncInteractor: SyncInteractor,
    private val siteSubscriptionPublisher: SiteSubscriptionPublisher,
    private val authPublisher: UserAuthPublisher,
    private val appSchedulers: AppSchedulers,
) : BasePresenter<SubscriptionRequiredView>() {

    /**
     * Read by observeSubscriptionChanges, so it must be assigned before that call; otherwise
     * lateinit access throws.
     */
    lateinit var postAction: DialogPostAction

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setSubscriptionPrice(subscriptionInteractor.getSubscriptionProductId())
        // Inverted: an unregistered user (isRegistered false) sees the login layout.
        viewState.setLoginLayoutVisibility(!userProfileInteractor.isRegistered)

        authPublisher.authActions.subscribeObservable {
            viewState.setLoginLayoutVisibility(!userProfileInteractor.isRegistered)
        }
    }

    fun observeSubscriptionChanges() {
        // Only a result with subscribed true refreshes the view; other results are ignored.
        subscriptionInteractor.activateMonthlySubscriptionSingle(postAction)
            .observeOn(appSchedulers.mainThread)
            .withProgressSingle(viewState, true)
            .subscribeSingle { state ->
                if (state.subscribed) {
                    refreshViewState()
                }
            }

        subscriptionInteractor.observeSubscriptionChanges()
            .observeOn(appSchedulers.mainThread)
            .subscribeObservable {
                // Refreshes on every emission, unlike the other two sources, which filter on a
                // positive result.
                refreshViewState()
            }

        siteSubscriptionPublisher.observeSubscriptions()
            .observeOn(appSchedulers.mainThread)
            .subscribeObservable { subscriptionIsActive ->
                if (subscriptionIsActive) {
                    refreshViewState()
                }
            }
    }

    fun refreshViewState() {
        if (userProfileInteractor.isUserFlagSet) {
            viewState.showUpdateProfileDialog()
        } else {
            viewState.dismissAllDialogs()
        }
    }
}
