/*
 * Wires a RenameFolderPresenter into the fragment for Moxy: the single field entry asks the
 * fragment itself to create the presenter, then stores the result in the fragment's presenter
 * property.
 */
package com.lantato.app.presentation.folder.popup

import moxy.MvpPresenter
import moxy.presenter.PresenterField

internal class `RenameFolderPopupFragment$$PresentersBinder` : moxy.PresenterBinder<RenameFolderPopupFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in RenameFolderPopupFragment>> {
        // Each call builds a new list holding one new field entry, so no list or entry is shared
        // between calls.
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder: PresenterField<RenameFolderPopupFragment>(
        "presenter",
        null,
        RenameFolderPresenter::class.java
    ) {

        override fun bind(target: RenameFolderPopupFragment?, presenter: MvpPresenter<*>?) {
            // The cast holds because this field is declared with RenameFolderPresenter's class.
            target!!.presenter = presenter as RenameFolderPresenter
        }

        override fun providePresenter(target: RenameFolderPopupFragment?): MvpPresenter<*> {
            return target!!.providePresenter()
        }
    }
}
