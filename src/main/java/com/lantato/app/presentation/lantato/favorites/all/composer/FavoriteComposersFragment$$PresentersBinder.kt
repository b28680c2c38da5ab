/*
 * Fills the fragment's presenter field for Moxy: providePresenter asks the fragment itself to
 * build the presenter, and bind then stores that instance, cast to FavoriteComposersPresenter,
 * into target.presenter.
 */
package com.lantato.app.presentation.lantato.favorites.all.composer

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FavoriteComposersFragment$$PresentersBinder` : moxy.PresenterBinder<FavoriteComposersFragment>() {
    override fun getPresenterFields(): List<PresenterField<in FavoriteComposersFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<FavoriteComposersFragment>("presenter", null, FavoriteComposersPresenter::class.java) {
        override fun bind(target: FavoriteComposersFragment, presenter: MvpPresenter<*>) {
            // The cast is unchecked, so a presenter of any other type arriving here fails with
            // ClassCastException.
            target.presenter = presenter as FavoriteComposersPresenter
        }

        override fun providePresenter(target: FavoriteComposersFragment): MvpPresenter<*> = target.providePresenter()
    }
}
