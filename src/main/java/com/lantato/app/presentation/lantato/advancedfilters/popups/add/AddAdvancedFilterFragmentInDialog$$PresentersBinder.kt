/*
 * Lets Moxy fill the dialog fragment's presenter field. Its one PresenterField, tagged
 * "presenter", builds an AddAdvancedFilterPresenter through the fragment's providePresenter, and
 * bind then assigns whichever presenter Moxy supplies to target.presenter.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.add

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AddAdvancedFilterFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<AddAdvancedFilterFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in AddAdvancedFilterFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AddAdvancedFilterFragmentInDialog>("presenter", null, AddAdvancedFilterPresenter::class.java) {
        override fun bind(target: AddAdvancedFilterFragmentInDialog, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy supplies any other presenter type.
            target.presenter = presenter as AddAdvancedFilterPresenter
        }

        override fun providePresenter(target: AddAdvancedFilterFragmentInDialog): MvpPresenter<*> = target.providePresenter()
    }
}
