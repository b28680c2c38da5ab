/*
 * Tells Moxy how to fill the fragment's presenter field: getPresenterFields returns one entry that
 * gets a presenter from the fragment's createPresenter and then stores it back in
 * target.presenter.
 */
package com.lantato.app.presentation.lantato.favorites.all.container

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AllFavoritesTabContainerFragment$$PresentersBinder` : moxy.PresenterBinder<AllFavoritesTabContainerFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AllFavoritesTabContainerFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AllFavoritesTabContainerFragment>("presenter", null, AllFavoritesTabContainerPresenter::class.java) {
        override fun bind(target: AllFavoritesTabContainerFragment, presenter: MvpPresenter<*>) {
            // The cast expects the presenter to be the AllFavoritesTabContainerPresenter declared
            // as this field's class.
            target.presenter = presenter as AllFavoritesTabContainerPresenter
        }

        override fun providePresenter(target: AllFavoritesTabContainerFragment): MvpPresenter<*> = target.createPresenter()
    }
}
