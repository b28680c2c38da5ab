/*
 * Tells Moxy how to fill FavoriteWorksFragment's presenter field: providePresenter takes the
 * instance from the fragment's own providePresenter, and bind stores it back, with the cast
 * throwing if another presenter type arrives.
 */
package com.lantato.app.presentation.lantato.favorites.all.work

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FavoriteWorksFragment$$PresentersBinder` : moxy.PresenterBinder<FavoriteWorksFragment>() {
    override fun getPresenterFields(): List<PresenterField<in FavoriteWorksFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<FavoriteWorksFragment>("presenter", null, FavoriteWorksPresenter::class.java) {
        override fun bind(target: FavoriteWorksFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FavoriteWorksPresenter
        }

        override fun providePresenter(target: FavoriteWorksFragment): MvpPresenter<*> = target.providePresenter()
    }
}
