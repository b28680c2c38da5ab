/*
 * Tells Moxy how to fill the fragment's presenter field. It registers one field binder, which gets
 * the presenter from the fragment's providePresenter and assigns it back to the fragment's
 * presenter property.
 */
package com.lantato.app.presentation.auth.subscription

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SubscriptionRequiredFragmentInDialog$$PresentersBinder` :
    moxy.PresenterBinder<SubscriptionRequiredFragmentInDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SubscriptionRequiredFragmentInDialog>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<SubscriptionRequiredFragmentInDialog>(
            "presenter", null, SubscriptionRequiredPresenter::class.java
        ) {
        override fun bind(
            target: SubscriptionRequiredFragmentInDialog,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because the instance comes from providePresenter below, which returns
            // a SubscriptionRequiredPresenter.
            target.presenter = presenter as SubscriptionRequiredPresenter
        }

        override fun providePresenter(delegateProvider: SubscriptionRequiredFragmentInDialog): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }
}
