/*
 * Registers LantatoNavigationFragment's single presenter field with Moxy: the instance comes from
 * the fragment's createPresenter, which reads the Dagger Lazy, and bind writes it into the
 * lateinit presenter field the fragment calls into.
 */
package com.lantato.app.presentation.lantato.navigation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LantatoNavigationFragment$$PresentersBinder` : moxy.PresenterBinder<LantatoNavigationFragment>() {
    override fun getPresenterFields(): List<PresenterField<in LantatoNavigationFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<LantatoNavigationFragment>("presenter", null, LantatoNavigationPresenter::class.java) {
        override fun bind(target: LantatoNavigationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LantatoNavigationPresenter
        }

        override fun providePresenter(target: LantatoNavigationFragment): MvpPresenter<*> = target.createPresenter()
    }
}
