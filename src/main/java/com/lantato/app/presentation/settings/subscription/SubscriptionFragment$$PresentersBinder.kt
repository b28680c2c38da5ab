/*
 * Binds a SubscriptionPresenter into SubscriptionFragment for Moxy. When no presenter is stored
 * for the field, providePresenter gets one from the fragment's createPresenter, and bind then
 * assigns it to the fragment's presenter property.
 */
package com.lantato.app.presentation.settings.subscription

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SubscriptionFragment$$PresentersBinder` : moxy.PresenterBinder<SubscriptionFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SubscriptionFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SubscriptionFragment>("presenter", null, SubscriptionPresenter::class.java) {
        override fun bind(target: SubscriptionFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SubscriptionPresenter
        }

        override fun providePresenter(target: SubscriptionFragment): MvpPresenter<*> = target.createPresenter()
    }
}
