/*
 * Connects the dialog fragment to its presenter through a single binder for the field named
 * "presenter": providePresenter asks the fragment to build the presenter, and bind stores the
 * presenter it is given in target.presenter.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdvancedFilterByFirstPublicationFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<AdvancedFilterByFirstPublicationFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in AdvancedFilterByFirstPublicationFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AdvancedFilterByFirstPublicationFragmentInDialog>("presenter", null, AdvancedFilterByFirstPublicationPresenter::class.java) {
        override fun bind(target: AdvancedFilterByFirstPublicationFragmentInDialog, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if a presenter of any other class
            // reaches this field.
            target.presenter = presenter as AdvancedFilterByFirstPublicationPresenter
        }

        override fun providePresenter(target: AdvancedFilterByFirstPublicationFragmentInDialog): MvpPresenter<*> = target.providePresenter()
    }
}
