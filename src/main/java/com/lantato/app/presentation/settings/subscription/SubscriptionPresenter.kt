/*
 * Reads subscription state from SubscriptionInteractor and pushes it to SubscriptionView through
 * Moxy's viewState. onFirstViewAttach fills the screen right away from interactor getters.
 * doNothing and refreshSubscription each fetch a fresh state object first. If subscriptions are
 * not available, both show only the unavailable reason and stop there. manageSubscription routes
 * the user by subscription source, either to the Google Play page or to a dialog for the other
 * stores.
 */
package com.lantato.app.presentation.settings.subscription

import com.lantato.app.domain.subscription.SubscriptionInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.core.analytics.Analytics
import com.lantato.data.repository.subscription.SubscriptionSource
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class SubscriptionPresenter @Inject constructor(
    private val subscriptionInteractor: SubscriptionInteractor,
    private val analytics: Analytics
) : BasePresenter<SubscriptionView>() {
    override suspend fun doNothing() {
        // Any failure is recorded to analytics and swallowed, so the view keeps whatever it showed
        // before.
        try {
            val state = subscriptionInteractor.getCurrentSubscriptionState(true)
            // When subscriptions are unavailable, only the reason is shown and the subscribed
            // branch is skipped.
            if (!state.isAvailable) {
                viewState.setSubscriptionUnavailable(state.availability.toUnavailableReasonRes())
                return
            }
            if (state.subscribed) {
                viewState.setMonthlySubscriptionState(true)
                // The cancel button appears only when the interactor reports the subscription as
                // renewable.
                viewState.setCancelButtonState(subscriptionInteractor.isSubscriptionRenewable())
                viewState.subscriptionDaysLeft(
                        daysLeft = subscriptionInteractor.getDaysRemaining(),
                        isExpiring = subscriptionInteractor.isSubscriptionRenewable()
                )
            } else {
                viewState.setMonthlySubscriptionState(false)
            }
        } catch (cause: Throwable) {
            analytics.recordException(cause)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setMonthlySubscriptionState(subscriptionInteractor.isMembershipActive())
        // Example: active but not renewable gives the active layout with the subscribe button and
        // no cancel button.
        viewState.setCancelButtonState(subscriptionInteractor.isMembershipActive() && subscriptionInteractor.isSubscriptionRenewable())

        viewState.subscriptionDaysLeft(subscriptionInteractor.getDaysRemaining(), subscriptionInteractor.isSubscriptionRenewable())
        viewState.setSubscriptionPrice(subscriptionInteractor.getSubscriptionProductId())
    }

    /**
     * Runs as a coroutine launched from the presenter, and the returned Job lets the caller track
     * or cancel it.
     */
    fun refreshSubscription(): Job = launch {
        val state = subscriptionInteractor.activateMonthlySubscription()
        if (!state.isAvailable) {
            viewState.setSubscriptionUnavailable(state.availability.toUnavailableReasonRes())
            return@launch
        }
        viewState.setMonthlySubscriptionState(state.subscribed)
        // Cancel needs both an active subscription and renewal; otherwise
        // setCancelButtonState(false) shows the subscribe button again.
        viewState.setCancelButtonState(state.subscribed && subscriptionInteractor.isSubscriptionRenewable())
        viewState.subscriptionDaysLeft(subscriptionInteractor.getDaysRemaining(), subscriptionInteractor.isSubscriptionRenewable())
    }

    fun manageSubscription() {
        // A null source returns at once and leaves the view unchanged.
        when (val subscriptionSource = subscriptionInteractor.getSubscriptionSource() ?: return) {
            SubscriptionSource.GOOGLE -> {
                viewState.showGooglePlaySubscriptions()
            }
            // These sources open a dialog that is given the source.
            SubscriptionSource.AMAZON,
            SubscriptionSource.SITE,
            SubscriptionSource.APPLE -> {
                viewState.showSubscriptionSource(subscriptionSource)
            }
            else -> {
                // nothing to do
            }
        }
    }
}
