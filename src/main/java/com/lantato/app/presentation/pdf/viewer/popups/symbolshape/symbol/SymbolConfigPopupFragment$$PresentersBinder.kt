/*
 * Connects SymbolConfigPopupFragment's presenter property to Moxy. Moxy gets an instance through
 * providePresenter, which asks the fragment, and then bind stores it on the fragment.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SymbolConfigPopupFragment$$PresentersBinder` : moxy.PresenterBinder<SymbolConfigPopupFragment>() {
    /**
     * The fragment has only one presenter field, so the list holds one binder.
     */
    override fun getPresenterFields(): List<PresenterField<in SymbolConfigPopupFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SymbolConfigPopupFragment>("presenter", null, SymbolConfigPresenter::class.java) {
        override fun bind(target: SymbolConfigPopupFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes back the SymbolConfigPresenter built by
            // providePresenter.
            target.presenter = presenter as SymbolConfigPresenter
        }

        override fun providePresenter(target: SymbolConfigPopupFragment): MvpPresenter<*> = target.providePresenter()
    }
}
