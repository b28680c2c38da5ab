/*
 * Drives the search-or-subscribe dialog, using the query the fragment assigns and the state
 * exposed by SubscriptionInteractor. A search from an active member is emitted to
 * SearchDelayPublisher; any other search is turned into a browser URL. Every search path ends by
 * asking the view to dismiss its dialog container.
 */
package com.lantato.app.presentation.lantato.searchbrowser

import com.lantato.app.domain.applink.SearchBrowserInteractor
import com.lantato.app.domain.publishers.SearchDelayPublisher
import com.lantato.app.domain.subscription.SubscriptionInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.system.AppSchedulers

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class SearchBrowserPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val searchBrowserInteractor: SearchBrowserInteractor,
    private val searchDelayPublisher: SearchDelayPublisher,
    private val subscriptionInteractor: SubscriptionInteractor
) : BasePresenter<SearchBrowserView>() {

    /**
     * Must be assigned before openBrowserSearch or onSearchClicked runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchQuery: String

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setSubscriptionPrice(subscriptionInteractor.getSubscriptionProductId())
    }

    fun observeSubscription() {
        // Switches to the main thread because the callback issues view commands; only a
        // non-expired state changes the title.
        subscriptionInteractor.observeSubscriptionChanges()
            .observeOn(appSchedulers.mainThread)
            .subscribeObservable { subscriptionState ->
                if (!subscriptionState.isExpired) {
                    viewState.changeTitleToTapToSearch()
                }
            }
    }

    fun updateLoginPrompt() {
        viewState.setLoginPromptVisibility(!subscriptionInteractor.isUserLoggedIn())
    }

    fun openBrowserSearch() {
        val url = searchBrowserInteractor.buildSearchUrl(searchQuery)
        // The URL is opened before the dialog is dismissed, so the view still exists when the
        // intent is started.
        viewState.openSearchUrl(url)
        viewState.dismissDialogContainer()
    }

    fun onSearchClicked() {
        // Members get the query emitted and the dialog closed; everyone else falls through to
        // openBrowserSearch, which also dismisses.
        if (subscriptionInteractor.isMembershipActive()) {
            searchDelayPublisher.emitSearchQuery(searchQuery)
            viewState.dismissDialogContainer()
        } else {
            openBrowserSearch()
        }
    }
}
