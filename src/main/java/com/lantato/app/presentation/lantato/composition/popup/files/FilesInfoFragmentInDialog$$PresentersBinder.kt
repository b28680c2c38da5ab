/*
 * Fills the fragment's presenter field for Moxy: providePresenter asks the fragment itself to
 * build the presenter through createPresenter, and bind then stores that instance, cast to
 * FilesInfoPresenter, into target.presenter.
 */
package com.lantato.app.presentation.lantato.composition.popup.files

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FilesInfoFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<FilesInfoFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in FilesInfoFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<FilesInfoFragmentInDialog>("presenter", null, FilesInfoPresenter::class.java) {
        override fun bind(target: FilesInfoFragmentInDialog, presenter: MvpPresenter<*>) {
            // The cast is unchecked, so a presenter of any other type arriving here fails with
            // ClassCastException.
            target.presenter = presenter as FilesInfoPresenter
        }

        override fun providePresenter(target: FilesInfoFragmentInDialog): MvpPresenter<*> = target.createPresenter()
    }
}
