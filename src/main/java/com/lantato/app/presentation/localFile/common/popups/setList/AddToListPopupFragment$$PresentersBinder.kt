/*
 * Connects AddToListPopupFragment to its presenter for Moxy under the field name "presenter":
 * providePresenter asks the fragment to create the presenter, and bind casts the presenter Moxy
 * hands back to AddToListPresenter and stores it in target.presenter.
 */
package com.lantato.app.presentation.localFile.common.popups.setList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AddToListPopupFragment$$PresentersBinder` : moxy.PresenterBinder<AddToListPopupFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AddToListPopupFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AddToListPopupFragment>("presenter", null, AddToListPresenter::class.java) {
        override fun bind(target: AddToListPopupFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AddToListPresenter
        }

        override fun providePresenter(target: AddToListPopupFragment): MvpPresenter<*> = target.providePresenter()
    }
}
