/*
 * Lets Moxy fill the fragment's presenter field with a ShareAcceptItemDialogPresenter.
 * providePresenter delegates creation to the fragment's createPresenter, and bind casts the
 * presenter Moxy passes back and assigns it.
 */
package com.lantato.app.presentation.sharing.dialog

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ShareAcceptItemDialogFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<ShareAcceptItemDialogFragmentInDialog>() {
    /**
     * Each call builds a new list holding one field binder, for the fragment's single presenter.
     */
    override fun getPresenterFields(): List<PresenterField<in ShareAcceptItemDialogFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ShareAcceptItemDialogFragmentInDialog>("presenter", null, ShareAcceptItemDialogPresenter::class.java) {
        override fun bind(target: ShareAcceptItemDialogFragmentInDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ShareAcceptItemDialogPresenter
        }

        override fun providePresenter(target: ShareAcceptItemDialogFragmentInDialog): MvpPresenter<*> = target.createPresenter()
    }
}
