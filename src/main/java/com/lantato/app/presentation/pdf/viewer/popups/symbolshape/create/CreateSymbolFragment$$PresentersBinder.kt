/*
 * Connects CreateSymbolFragment's presenter property to Moxy: Moxy gets an instance through
 * providePresenter, which asks the fragment, and then bind stores it back on the fragment.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CreateSymbolFragment$$PresentersBinder` : moxy.PresenterBinder<CreateSymbolFragment>() {
    /**
     * The fragment has one presenter field, so the list has one entry.
     */
    override fun getPresenterFields(): List<PresenterField<in CreateSymbolFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<CreateSymbolFragment>("presenter", null, CreateSymbolPresenter::class.java) {
        override fun bind(target: CreateSymbolFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CreateSymbolPresenter
        }

        override fun providePresenter(target: CreateSymbolFragment): MvpPresenter<*> = target.providePresenter()
    }
}
