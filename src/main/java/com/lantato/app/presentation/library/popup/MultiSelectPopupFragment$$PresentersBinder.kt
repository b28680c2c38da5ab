/*
 * Tells Moxy how to fill MultiSelectPopupFragment's presenter property. The fragment supplies the
 * instance through providePresenter, and bind stores the presenter Moxy hands back.
 */
package com.lantato.app.presentation.library.popup

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MultiSelectPopupFragment$$PresentersBinder` : moxy.PresenterBinder<MultiSelectPopupFragment>() {
    override fun getPresenterFields(): List<PresenterField<in MultiSelectPopupFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<MultiSelectPopupFragment>("presenter", null, MultiSelectPopupPresenter::class.java) {
        override fun bind(target: MultiSelectPopupFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other class fails this cast with a ClassCastException.
            target.presenter = presenter as MultiSelectPopupPresenter
        }

        override fun providePresenter(target: MultiSelectPopupFragment): MvpPresenter<*> = target.providePresenter()
    }
}
