/*
 * Lets Moxy inject a presenter into AddSetListToSetListFragmentInDialog through one field.
 * providePresenter gets the instance from the fragment's createPresenter, and bind casts it to
 * AddSetListToListPresenter and stores it in the fragment's presenter property.
 */
package com.lantato.app.presentation.localFile.common.addSetListDialog

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AddSetListToSetListFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<AddSetListToSetListFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in AddSetListToSetListFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AddSetListToSetListFragmentInDialog>("presenter", null, AddSetListToListPresenter::class.java) {
        override fun bind(target: AddSetListToSetListFragmentInDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AddSetListToListPresenter
        }

        override fun providePresenter(target: AddSetListToSetListFragmentInDialog): MvpPresenter<*> = target.createPresenter()
    }
}
