/*
 * Lets Moxy obtain a DiscoverContainerPresenter through the fragment's providePresenter and then
 * writes the instance Moxy keeps into the fragment's presenter property.
 */
package com.lantato.app.presentation.lantato

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DiscoverContainerFragment$$PresentersBinder` : moxy.PresenterBinder<DiscoverContainerFragment>() {
    override fun getPresenterFields(): List<PresenterField<in DiscoverContainerFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<DiscoverContainerFragment>("presenter", null, DiscoverContainerPresenter::class.java) {
        override fun bind(target: DiscoverContainerFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the supplied presenter is not a
            // DiscoverContainerPresenter.
            target.presenter = presenter as DiscoverContainerPresenter
        }

        override fun providePresenter(target: DiscoverContainerFragment): MvpPresenter<*> = target.providePresenter()
    }
}
