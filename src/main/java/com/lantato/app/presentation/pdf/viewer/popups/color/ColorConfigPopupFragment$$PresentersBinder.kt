/*
 * Tells Moxy how to fill the fragment's presenter field: a single PresenterField builds a
 * ColorConfigPresenter through the fragment's createPresenter and then assigns it back to the
 * fragment.
 */
package com.lantato.app.presentation.pdf.viewer.popups.color

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ColorConfigPopupFragment$$PresentersBinder` : moxy.PresenterBinder<ColorConfigPopupFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ColorConfigPopupFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ColorConfigPopupFragment>("presenter", null, ColorConfigPresenter::class.java) {
        override fun bind(target: ColorConfigPopupFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter passed in is not a
            // ColorConfigPresenter.
            target.presenter = presenter as ColorConfigPresenter
        }

        override fun providePresenter(target: ColorConfigPopupFragment): MvpPresenter<*> = target.createPresenter()
    }
}
