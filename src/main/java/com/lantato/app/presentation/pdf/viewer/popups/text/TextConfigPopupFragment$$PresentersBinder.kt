/*
 * Lets the MVP library obtain TextConfigPopupFragment's presenter from createPresenter and store
 * it in the fragment's presenter field.
 */
package com.lantato.app.presentation.pdf.viewer.popups.text

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TextConfigPopupFragment$$PresentersBinder` : moxy.PresenterBinder<TextConfigPopupFragment>() {
    override fun getPresenterFields(): List<PresenterField<in TextConfigPopupFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<TextConfigPopupFragment>("presenter", null, TextConfigPresenter::class.java) {
        override fun bind(target: TextConfigPopupFragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException if any presenter other than a
            // TextConfigPresenter arrives.
            target.presenter = presenter as TextConfigPresenter
        }

        // The library takes the instance built here and later hands it to bind.
        override fun providePresenter(target: TextConfigPopupFragment): MvpPresenter<*> = target.createPresenter()
    }
}
