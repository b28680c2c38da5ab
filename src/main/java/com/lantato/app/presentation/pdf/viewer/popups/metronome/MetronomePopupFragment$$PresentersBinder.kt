/*
 * Lets Moxy fill the fragment's presenter property: the one field entry gets an instance through
 * the fragment's providePresenter, and bind writes the presenter Moxy hands back into that
 * property.
 */
package com.lantato.app.presentation.pdf.viewer.popups.metronome

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MetronomePopupFragment$$PresentersBinder` : moxy.PresenterBinder<MetronomePopupFragment>() {
    override fun getPresenterFields(): List<PresenterField<in MetronomePopupFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<MetronomePopupFragment>("presenter", null, MetronomePopupPresenter::class.java) {
        override fun bind(target: MetronomePopupFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the presenter passed in is of another class.
            target.presenter = presenter as MetronomePopupPresenter
        }

        override fun providePresenter(target: MetronomePopupFragment): MvpPresenter<*> = target.providePresenter()
    }
}
