/*
 * Connects the fragment's presenter field to the Moxy presenter machinery. Its one field binder
 * writes the presenter into the fragment and gets new instances from the fragment's
 * createPresenter.
 */
package com.lantato.app.presentation.pdf.viewer.popups.tuner

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TunerPopupFragment$$PresentersBinder` : moxy.PresenterBinder<TunerPopupFragment>() {

    inner class PresenterBinder : PresenterField<TunerPopupFragment>("presenter", null, TunerPopupPresenter::class.java) {

        override fun bind(target: TunerPopupFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the supplied presenter is a TunerPopupPresenter, the class declared
            // for this field.
            target.presenter = presenter as TunerPopupPresenter
        }

        override fun providePresenter(delegateProvider: TunerPopupFragment): MvpPresenter<*> {
            return delegateProvider.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in TunerPopupFragment>> {
        val presenters = ArrayList<PresenterField<in TunerPopupFragment>>(1)
        presenters += PresenterBinder()

        return presenters
    }
}
