/*
 * Connects AdvancedFilterByInstrumentFragmentInDialog to its Moxy presenter through one field
 * entry, tagged "presenter". Moxy obtains the presenter from the fragment's own providePresenter,
 * then assigns it back to the fragment's presenter property, casting it to
 * AdvancedFilterByInstrumentPresenter.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdvancedFilterByInstrumentFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<AdvancedFilterByInstrumentFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in AdvancedFilterByInstrumentFragmentInDialog>> {
        return listOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<AdvancedFilterByInstrumentFragmentInDialog>("presenter", null, AdvancedFilterByInstrumentPresenter::class.java) {
        override fun bind(target: AdvancedFilterByInstrumentFragmentInDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AdvancedFilterByInstrumentPresenter
        }

        override fun providePresenter(delegateTarget: AdvancedFilterByInstrumentFragmentInDialog) = delegateTarget.providePresenter()
    }
}
