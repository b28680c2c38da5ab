/*
 * Lets Moxy fill the fragment's presenter property with a PencilConfigPresenter: the one field
 * entry gets an instance from the fragment's providePresenter, and bind writes the presenter Moxy
 * hands back into that property.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pencil

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PencilConfigPopupFragment$$PresentersBinder` : moxy.PresenterBinder<PencilConfigPopupFragment>() {
    /**
     * Each call builds a new one-element list.
     */
    override fun getPresenterFields(): List<PresenterField<in PencilConfigPopupFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<PencilConfigPopupFragment>("presenter", null, PencilConfigPresenter::class.java) {
        override fun bind(target: PencilConfigPopupFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PencilConfigPresenter
        }

        override fun providePresenter(target: PencilConfigPopupFragment): MvpPresenter<*> = target.providePresenter()
    }
}
