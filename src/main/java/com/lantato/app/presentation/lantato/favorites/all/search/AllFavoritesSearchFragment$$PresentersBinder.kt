/*
 * Lets Moxy create AllFavoritesSearchPresenter through the fragment's own providePresenter and
 * store it in the fragment's presenter property. getPresenterFields returns a list holding exactly
 * one field binder.
 */
package com.lantato.app.presentation.lantato.favorites.all.search

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AllFavoritesSearchFragment$$PresentersBinder` : moxy.PresenterBinder<AllFavoritesSearchFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AllFavoritesSearchFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AllFavoritesSearchFragment>("presenter", null, AllFavoritesSearchPresenter::class.java) {
        override fun bind(target: AllFavoritesSearchFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if a presenter of another type is
            // passed.
            target.presenter = presenter as AllFavoritesSearchPresenter
        }

        override fun providePresenter(target: AllFavoritesSearchFragment): MvpPresenter<*> = target.providePresenter()
    }
}
