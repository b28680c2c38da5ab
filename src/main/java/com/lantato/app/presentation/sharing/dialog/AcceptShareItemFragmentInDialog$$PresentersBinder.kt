/*
 * Lets Moxy fill the fragment's presenter field. The one field binder gets an
 * AcceptShareItemDialogPresenter from the fragment's createPresenter, and bind stores the
 * presenter Moxy returns after casting it to that type.
 */
package com.lantato.app.presentation.sharing.dialog

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AcceptShareItemFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<AcceptShareItemFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in AcceptShareItemFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AcceptShareItemFragmentInDialog>("presenter", null, AcceptShareItemDialogPresenter::class.java) {
        override fun bind(target: AcceptShareItemFragmentInDialog, presenter: MvpPresenter<*>) {
            // A presenter of any other class makes this cast throw ClassCastException.
            target.presenter = presenter as AcceptShareItemDialogPresenter
        }

        override fun providePresenter(target: AcceptShareItemFragmentInDialog): MvpPresenter<*> = target.createPresenter()
    }
}
