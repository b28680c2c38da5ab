/*
 * Binds a SharingAcceptedPagePresenter into the fragment's presenter field for Moxy. The single
 * field binder asks the fragment's createPresenter for the instance, then bind casts whatever
 * presenter Moxy hands back and assigns it.
 */
package com.lantato.app.presentation.sharing.accepted

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SharingAcceptedPageFragment$$PresentersBinder` : moxy.PresenterBinder<SharingAcceptedPageFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SharingAcceptedPageFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SharingAcceptedPageFragment>("presenter", null, SharingAcceptedPagePresenter::class.java) {
        override fun bind(target: SharingAcceptedPageFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SharingAcceptedPagePresenter
        }

        // Construction is delegated to the fragment, so any arguments the presenter needs come
        // from there.
        override fun providePresenter(target: SharingAcceptedPageFragment): MvpPresenter<*> = target.createPresenter()
    }
}
