/*
 * Binds AttributionLicensesPresenter into AttributionLicensesInDialog. Moxy reads the one-element
 * field list, calls the dialog's createPresenter when it needs an instance, and passes the result
 * to bind.
 */
package com.lantato.app.presentation.settings.licenses

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AttributionLicensesInDialog$$PresentersBinder` : moxy.PresenterBinder<AttributionLicensesInDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AttributionLicensesInDialog>> {
        // The list is sized for its single field.
        val presenters = ArrayList<PresenterField<in AttributionLicensesInDialog>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<AttributionLicensesInDialog>("presenter", null, AttributionLicensesPresenter::class.java) {

        override fun providePresenter(delegateView: AttributionLicensesInDialog): MvpPresenter<*> {
            return delegateView.createPresenter()
        }

        override fun bind(delegateView: AttributionLicensesInDialog, presenter: MvpPresenter<*>) {
            // A presenter of any other type fails this cast with ClassCastException.
            delegateView.presenter = presenter as AttributionLicensesPresenter
        }
    }
}
