/*
 * Lets Moxy bind this fragment's presenter. The single listed field asks the fragment's own
 * providePresenter to create the presenter, then stores the result back into the fragment's
 * presenter property.
 */
package com.lantato.app.presentation.lantato.searchbrowser

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SearchBrowserFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<SearchBrowserFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in SearchBrowserFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SearchBrowserFragmentInDialog>("presenter", null, SearchBrowserPresenter::class.java) {
        override fun bind(target: SearchBrowserFragmentInDialog, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of any other class.
            target.presenter = presenter as SearchBrowserPresenter
        }

        override fun providePresenter(target: SearchBrowserFragmentInDialog): MvpPresenter<*> = target.providePresenter()
    }
}
