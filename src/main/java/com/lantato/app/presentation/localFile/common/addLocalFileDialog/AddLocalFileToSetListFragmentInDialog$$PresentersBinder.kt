/*
 * Lets Moxy inject a presenter into AddLocalFileToSetListFragmentInDialog through one field. Moxy
 * gets the instance from that field's providePresenter, which calls the fragment's
 * providePresenter, and bind then stores it in the fragment's presenter property.
 */
package com.lantato.app.presentation.localFile.common.addLocalFileDialog

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AddLocalFileToSetListFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<AddLocalFileToSetListFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in AddLocalFileToSetListFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AddLocalFileToSetListFragmentInDialog>("presenter", null, AddLocalFileToListPresenter::class.java) {
        override fun bind(target: AddLocalFileToSetListFragmentInDialog, presenter: MvpPresenter<*>) {
            // If Moxy passes a presenter of any other type, this cast throws ClassCastException.
            target.presenter = presenter as AddLocalFileToListPresenter
        }

        override fun providePresenter(target: AddLocalFileToSetListFragmentInDialog): MvpPresenter<*> = target.providePresenter()
    }
}
