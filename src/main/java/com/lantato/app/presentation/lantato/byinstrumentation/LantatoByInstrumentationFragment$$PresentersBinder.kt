/*
 * Registers one presenter field with Moxy for the fragment: providePresenter hands creation to the
 * fragment's own providePresenter, and bind then writes the presenter it receives into the
 * fragment's presenter property.
 */
package com.lantato.app.presentation.lantato.byinstrumentation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LantatoByInstrumentationFragment$$PresentersBinder` : moxy.PresenterBinder<LantatoByInstrumentationFragment>() {
    override fun getPresenterFields(): List<PresenterField<in LantatoByInstrumentationFragment>> =
        mutableListOf(PresenterBinder())

    /**
     * The field is named "presenter" and passes a null tag, so no custom tag is supplied.
     */
    inner class PresenterBinder : PresenterField<LantatoByInstrumentationFragment>("presenter", null, LantatoByInstrumentationPresenter::class.java) {
        override fun bind(target: LantatoByInstrumentationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LantatoByInstrumentationPresenter
        }

        override fun providePresenter(target: LantatoByInstrumentationFragment): MvpPresenter<*> = target.providePresenter()
    }
}
