/*
 * Tells Moxy how to supply LantatoNavigationHostFragment's presenter: a single PresenterField asks
 * the fragment's createPresenter for the presenter, then bind stores it in the fragment's
 * presenter property.
 */
package com.lantato.app.presentation.lantato.navigation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LantatoNavigationHostFragment$$PresentersBinder` : moxy.PresenterBinder<LantatoNavigationHostFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LantatoNavigationHostFragment>> {
        val presenters = ArrayList<PresenterField<in LantatoNavigationHostFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<LantatoNavigationHostFragment>("presenter", null, LantatoNavigationHostPresenter::class.java) {

        override fun bind(delegated: LantatoNavigationHostFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of another class.
            delegated.presenter = presenter as LantatoNavigationHostPresenter
        }

        override fun providePresenter(delegated: LantatoNavigationHostFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
