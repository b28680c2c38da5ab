/*
 * Tells Moxy how to fill SharingSharedPageFragment's presenter property. Its single field binder
 * gets an instance from the fragment's providePresenter and then writes it back into that
 * property.
 */
package com.lantato.app.presentation.sharing.shared

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SharingSharedPageFragment$$PresentersBinder` : moxy.PresenterBinder<SharingSharedPageFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SharingSharedPageFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SharingSharedPageFragment>("presenter", null, SharingSharedPagePresenter::class.java) {
        override fun bind(target: SharingSharedPageFragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException for any other presenter type.
            target.presenter = presenter as SharingSharedPagePresenter
        }

        override fun providePresenter(target: SharingSharedPageFragment): MvpPresenter<*> = target.providePresenter()
    }
}
