/*
 * Tells Moxy how to fill LantatoPagesListFragment's presenter field: providePresenter takes the
 * instance from the fragment's own providePresenter, and bind stores it back, with the cast
 * throwing if another presenter type arrives.
 */
package com.lantato.app.presentation.lantato.pages

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LantatoPagesListFragment$$PresentersBinder` : moxy.PresenterBinder<LantatoPagesListFragment>() {
    override fun getPresenterFields(): List<PresenterField<in LantatoPagesListFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<LantatoPagesListFragment>("presenter", null, LantatoPagesListPresenter::class.java) {
        override fun bind(target: LantatoPagesListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LantatoPagesListPresenter
        }

        override fun providePresenter(target: LantatoPagesListFragment): MvpPresenter<*> = target.providePresenter()
    }
}
