/*
 * Runs the site subscription screen: on the first view attach it starts the subscription for the
 * current user, and it passes the completion result from the web page on to the shared
 * subscription publisher.
 */
package com.lantato.app.presentation.auth.subscription.site

import com.lantato.app.domain.UserProfileInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.repository.subscription.SiteSubscriptionPublisher
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class SiteSubscriptionPresenter @Inject constructor(
    private val userProfileInteractor: UserProfileInteractor,
    private val siteSubscriptionPublisher: SiteSubscriptionPublisher
): BasePresenter<SiteSubscriptionView>()  {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // With no current user, startSubscription is never called and the WebView loads nothing.
        userProfileInteractor.currentUser?.let {
            viewState.startSubscription(it)
        }
    }

    fun publishSubscribed(isSubscribed: Boolean) {
        siteSubscriptionPublisher.publishState(isSubscribed)
    }
}
