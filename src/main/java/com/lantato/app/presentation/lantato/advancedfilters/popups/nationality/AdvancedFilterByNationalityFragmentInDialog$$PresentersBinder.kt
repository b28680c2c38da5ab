/*
 * Connects the nationality dialog fragment to its presenter for Moxy. getPresenterFields declares
 * one field, providePresenter asks the fragment to build a presenter, and bind stores whichever
 * instance Moxy supplies in the fragment's presenter property.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.nationality

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdvancedFilterByNationalityFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<AdvancedFilterByNationalityFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in AdvancedFilterByNationalityFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AdvancedFilterByNationalityFragmentInDialog>("presenter", null, AdvancedFilterByNationalityPresenter::class.java) {
        override fun bind(target: AdvancedFilterByNationalityFragmentInDialog, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter class given to the field above. An instance of any
            // other type would throw ClassCastException here.
            target.presenter = presenter as AdvancedFilterByNationalityPresenter
        }

        override fun providePresenter(target: AdvancedFilterByNationalityFragmentInDialog): MvpPresenter<*> = target.createPresenter()
    }
}
