/*
 * Lets Moxy fill the popup fragment's presenter field: a single PresenterField gets an
 * EraserConfigPresenter from the fragment's own providePresenter method, then binds it to the
 * fragment.
 */
package com.lantato.app.presentation.pdf.viewer.popups.eraser

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `EraserConfigPopupFragment$$PresentersBinder` : moxy.PresenterBinder<EraserConfigPopupFragment>() {
    override fun getPresenterFields(): List<PresenterField<in EraserConfigPopupFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<EraserConfigPopupFragment>("presenter", null, EraserConfigPresenter::class.java) {
        override fun bind(target: EraserConfigPopupFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException unless the presenter passed in is an
            // EraserConfigPresenter.
            target.presenter = presenter as EraserConfigPresenter
        }

        override fun providePresenter(target: EraserConfigPopupFragment): MvpPresenter<*> = target.providePresenter()
    }
}
