/*
 * Lets Moxy fill the any-category dialog fragment's presenter field. Its one PresenterField,
 * tagged "presenter", builds an AdvancedFilterByAnyCategoryPresenter through the fragment's
 * createPresenter, and bind then assigns the presenter Moxy supplies to target.presenter.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdvancedFilterByAnyCategoryFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<AdvancedFilterByAnyCategoryFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in AdvancedFilterByAnyCategoryFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AdvancedFilterByAnyCategoryFragmentInDialog>("presenter", null, AdvancedFilterByAnyCategoryPresenter::class.java) {
        override fun bind(target: AdvancedFilterByAnyCategoryFragmentInDialog, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any presenter that is not an
            // AdvancedFilterByAnyCategoryPresenter.
            target.presenter = presenter as AdvancedFilterByAnyCategoryPresenter
        }

        override fun providePresenter(target: AdvancedFilterByAnyCategoryFragmentInDialog): MvpPresenter<*> = target.createPresenter()
    }
}
