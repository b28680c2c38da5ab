/*
 * Lets Moxy fill the dialog fragment's presenter property: the single field binder gets an
 * instance from the fragment's providePresenter, and bind writes the presenter Moxy passes back
 * into that property.
 */
package com.lantato.app.presentation.library.fileimport

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ImportMetadataEditFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<ImportMetadataEditFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in ImportMetadataEditFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ImportMetadataEditFragmentInDialog>("presenter", null, ImportMetadataEditPresenter::class.java) {
        override fun bind(target: ImportMetadataEditFragmentInDialog, presenter: MvpPresenter<*>) {
            // Any other presenter class fails this cast with a ClassCastException.
            target.presenter = presenter as ImportMetadataEditPresenter
        }

        override fun providePresenter(target: ImportMetadataEditFragmentInDialog): MvpPresenter<*> = target.providePresenter()
    }
}
