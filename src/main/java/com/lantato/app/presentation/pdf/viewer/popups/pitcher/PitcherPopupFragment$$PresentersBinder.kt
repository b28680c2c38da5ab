/*
 * Lets Moxy create and inject the presenter for PitcherPopupFragment. The single field binder
 * obtains a presenter from the fragment's providePresenterForMoxy, then casts it and stores it in
 * the fragment's presenter property.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pitcher

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PitcherPopupFragment$$PresentersBinder` : moxy.PresenterBinder<PitcherPopupFragment>() {
    override fun getPresenterFields(): List<PresenterField<in PitcherPopupFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<PitcherPopupFragment>("presenter", null, PitcherPresenter::class.java) {
        override fun bind(target: PitcherPopupFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over any presenter type other than
            // PitcherPresenter.
            target.presenter = presenter as PitcherPresenter
        }

        override fun providePresenter(target: PitcherPopupFragment): MvpPresenter<*> = target.providePresenterForMoxy()
    }
}
