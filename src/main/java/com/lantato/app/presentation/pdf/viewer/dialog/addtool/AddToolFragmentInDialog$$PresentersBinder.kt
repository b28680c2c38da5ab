/*
 * Connects AddToolFragmentInDialog to its presenter for Moxy. The single PresenterField, named
 * "presenter", gets an instance from the fragment's providePresenter, and bind stores it in
 * target.presenter.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.addtool

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AddToolFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<AddToolFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in AddToolFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AddToolFragmentInDialog>("presenter", null, AddToolDialogPresenter::class.java) {
        override fun bind(target: AddToolFragmentInDialog, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter passed in is not an
            // AddToolDialogPresenter.
            target.presenter = presenter as AddToolDialogPresenter
        }

        override fun providePresenter(target: AddToolFragmentInDialog): MvpPresenter<*> = target.providePresenter()
    }
}
