/*
 * Gives Moxy one presenter field for the fragment. Moxy gets the instance from the fragment's
 * providePresenter, then writes it into the fragment's presenter property.
 */
package com.lantato.app.presentation.omnisearch

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OmniSearchFragment$$PresentersBinder` : moxy.PresenterBinder<OmniSearchFragment>() {
    override fun getPresenterFields(): List<PresenterField<in OmniSearchFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<OmniSearchFragment>("presenter", null, OmniSearchPresenter::class.java) {
        override fun bind(target: OmniSearchFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws if Moxy passes a presenter of any other type.
            target.presenter = presenter as OmniSearchPresenter
        }

        override fun providePresenter(target: OmniSearchFragment): MvpPresenter<*> = target.providePresenter()
    }
}
