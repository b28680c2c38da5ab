/*
 * Hands the dialog fragment a single Moxy presenter: the framework gets an instance through
 * providePresenter, then passes it to bind, which stores it on the fragment's presenter property.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdvancedFilterAddChamberGroupFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<AdvancedFilterAddChamberGroupFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in AdvancedFilterAddChamberGroupFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AdvancedFilterAddChamberGroupFragmentInDialog>("presenter", null, AdvancedFilterAddChamberGroupPresenter::class.java) {
        override fun bind(target: AdvancedFilterAddChamberGroupFragmentInDialog, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy supplies a presenter of any other class.
            target.presenter = presenter as AdvancedFilterAddChamberGroupPresenter
        }

        // The fragment's own createPresenter builds the instance.
        override fun providePresenter(target: AdvancedFilterAddChamberGroupFragmentInDialog): MvpPresenter<*> = target.createPresenter()
    }
}
