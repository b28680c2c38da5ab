/*
 * Moxy binding for ShareItemFragmentInDialog. It exposes a single presenter field: Moxy gets the
 * presenter from the fragment's providePresenter and then assigns it to the fragment's presenter
 * property.
 */
package com.lantato.app.presentation.sharing.dialog

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ShareItemFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<ShareItemFragmentInDialog>() {
    inner class PresenterBinder : PresenterField<ShareItemFragmentInDialog>("presenter", null, ShareItemDialogPresenter::class.java) {
        override fun bind(delegated: ShareItemFragmentInDialog, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with ShareItemDialogPresenter's class.
            delegated.presenter = presenter as ShareItemDialogPresenter
        }

        override fun providePresenter(delegated: ShareItemFragmentInDialog): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ShareItemFragmentInDialog>> {
        return ArrayList(listOf(PresenterBinder()))
    }
}
