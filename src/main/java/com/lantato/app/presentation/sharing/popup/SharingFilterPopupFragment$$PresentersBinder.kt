/*
 * Tells Moxy how to fill the fragment's presenter field. It lists a single field binding: the
 * presenter is created by the fragment's own providePresenter method and is then assigned back to
 * the fragment's presenter property.
 */
package com.lantato.app.presentation.sharing.popup

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SharingFilterPopupFragment$$PresentersBinder` : moxy.PresenterBinder<SharingFilterPopupFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SharingFilterPopupFragment>> {
        return mutableListOf(
            PresenterBinder()
        )
    }

    inner class PresenterBinder : PresenterField<SharingFilterPopupFragment>(
        "presenter",
        null,
        SharingFilterPopupPresenter::class.java
    ) {

        override fun bind(
            target: SharingFilterPopupFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because providePresenter returns this class. Any other presenter type
            // would throw ClassCastException here.
            target.presenter = presenter as SharingFilterPopupPresenter
        }

        override fun providePresenter(target: SharingFilterPopupFragment): MvpPresenter<*> =
            target.providePresenter()
    }
}
