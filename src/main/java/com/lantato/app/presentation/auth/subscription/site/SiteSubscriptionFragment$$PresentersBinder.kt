/*
 * Tells Moxy how to fill the fragment's presenter field: its one PresenterField gets an instance
 * from the fragment's createPresenter, and bind casts the presenter Moxy hands back to
 * SiteSubscriptionPresenter and stores it in the fragment's lateinit field.
 */
package com.lantato.app.presentation.auth.subscription.site

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Generated class for binding
class `SiteSubscriptionFragment$$PresentersBinder` : moxy.PresenterBinder<SiteSubscriptionFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SiteSubscriptionFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SiteSubscriptionFragment>("presenter", null, SiteSubscriptionPresenter::class.java) {
        override fun bind(delegated: SiteSubscriptionFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as SiteSubscriptionPresenter
        }

        override fun providePresenter(delegated: SiteSubscriptionFragment) = delegated.createPresenter()
    }
}
