/*
 * Wires SharingFragment into Moxy through a single PresenterField: the fragment's providePresenter
 * builds the presenter, and bind assigns it to the fragment's presenter field.
 */
package com.lantato.app.presentation.sharing

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SharingFragment$$PresentersBinder` : moxy.PresenterBinder<SharingFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SharingFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SharingFragment>("presenter", null, SharingPresenter::class.java) {
        override fun bind(target: SharingFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any presenter that is not a SharingPresenter.
            target.presenter = presenter as SharingPresenter
        }

        override fun providePresenter(target: SharingFragment): MvpPresenter<*> = target.providePresenter()
    }
}
