/*
 * Connects EditToolbarFragmentInDialog to its presenter for Moxy. The one PresenterField, named
 * "presenter", creates the instance through the fragment's providePresenter, and bind writes it
 * into target.presenter after casting it to EditToolbarDialogPresenter. A wrong presenter type
 * fails at that cast.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `EditToolbarFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<EditToolbarFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in EditToolbarFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<EditToolbarFragmentInDialog>("presenter", null, EditToolbarDialogPresenter::class.java) {
        override fun bind(target: EditToolbarFragmentInDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EditToolbarDialogPresenter
        }

        override fun providePresenter(target: EditToolbarFragmentInDialog): MvpPresenter<*> = target.providePresenter()
    }
}
