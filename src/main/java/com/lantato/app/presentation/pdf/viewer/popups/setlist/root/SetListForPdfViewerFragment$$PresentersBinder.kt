/*
 * Connects SetListForPdfViewerFragment to its presenter through Moxy: the single field entry asks
 * the fragment itself to build the presenter, and bind casts that instance and stores it in the
 * fragment's presenter property.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SetListForPdfViewerFragment$$PresentersBinder` : moxy.PresenterBinder<SetListForPdfViewerFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SetListForPdfViewerFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SetListForPdfViewerFragment>("presenter", null, SetListForPdfViewerPresenter::class.java) {
        override fun bind(target: SetListForPdfViewerFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes back the object made by providePresenter; any other
            // presenter type would throw ClassCastException here.
            target.presenter = presenter as SetListForPdfViewerPresenter
        }

        override fun providePresenter(target: SetListForPdfViewerFragment): MvpPresenter<*> = target.providePresenter()
    }
}
