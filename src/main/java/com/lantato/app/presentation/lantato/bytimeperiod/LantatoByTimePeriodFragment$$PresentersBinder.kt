/*
 * Connects the fragment's presenter field to Moxy by reporting one presenter field, named
 * presenter and with no tag. The presenter instance comes from the fragment's own
 * providePresenter, and bind then assigns it back to the fragment's presenter property.
 */
package com.lantato.app.presentation.lantato.bytimeperiod

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LantatoByTimePeriodFragment$$PresentersBinder` :
    moxy.PresenterBinder<LantatoByTimePeriodFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LantatoByTimePeriodFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder :
        PresenterField<LantatoByTimePeriodFragment>(
            "presenter", null, LantatoByTimePeriodPresenter::class.java
        ) {
        override fun bind(view: LantatoByTimePeriodFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with LantatoByTimePeriodPresenter's
            // class.
            view.presenter = presenter as LantatoByTimePeriodPresenter
        }

        override fun providePresenter(fragment: LantatoByTimePeriodFragment): MvpPresenter<*> =
            fragment.providePresenter()
    }
}
