/*
 * Tells Moxy how to fill the fragment's presenter property through a single field entry: Moxy gets
 * an instance from providePresenter and passes it to bind, which stores it on the fragment.
 */
package com.lantato.app.presentation.auth.sync.disabled

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SyncDisabledDialogFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<SyncDisabledDialogFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in SyncDisabledDialogFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SyncDisabledDialogFragmentInDialog>("presenter", null, SyncDisabledDialogPresenter::class.java) {
        override fun bind(target: SyncDisabledDialogFragmentInDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SyncDisabledDialogPresenter
        }

        // The fragment's own providePresenter builds the instance.
        override fun providePresenter(target: SyncDisabledDialogFragmentInDialog): MvpPresenter<*> = target.providePresenter()
    }
}
