/*
 * Wires SyncModeSelectorPresenter into the fragment for Moxy through one field entry: the instance
 * comes from providePresenter, and bind then assigns it to the fragment's presenter property.
 */
package com.lantato.app.presentation.auth.sync.selector

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SyncModeSelectorFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<SyncModeSelectorFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in SyncModeSelectorFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SyncModeSelectorFragmentInDialog>("presenter", null, SyncModeSelectorPresenter::class.java) {
        override fun bind(target: SyncModeSelectorFragmentInDialog, presenter: MvpPresenter<*>) {
            // The cast holds because this entry is registered for SyncModeSelectorPresenter's
            // class.
            target.presenter = presenter as SyncModeSelectorPresenter
        }

        override fun providePresenter(target: SyncModeSelectorFragmentInDialog): MvpPresenter<*> = target.createPresenter()
    }
}
