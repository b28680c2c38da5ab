/*
 * Lets Moxy obtain a HomeContainerPresenter through the fragment's createPresenter and then writes
 * the instance Moxy keeps into the fragment's presenter property.
 */
package com.lantato.app.presentation.home

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `HomeContainerFragment$$PresentersBinder` : moxy.PresenterBinder<HomeContainerFragment>() {
    override fun getPresenterFields(): List<PresenterField<in HomeContainerFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<HomeContainerFragment>("presenter", null, HomeContainerPresenter::class.java) {
        override fun bind(target: HomeContainerFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the supplied presenter is not a HomeContainerPresenter.
            target.presenter = presenter as HomeContainerPresenter
        }

        override fun providePresenter(target: HomeContainerFragment): MvpPresenter<*> = target.createPresenter()
    }
}
