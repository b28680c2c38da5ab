/*
 * Connects BookmarksPopupFragment to Moxy's presenter handling. getPresenterFields returns one
 * field, and its bind casts the supplied presenter to BookmarksPopupPresenter and stores it in
 * target.presenter.
 */
package com.lantato.app.presentation.pdf.viewer.popups.bookmarks

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BookmarksPopupFragment$$PresentersBinder` : moxy.PresenterBinder<BookmarksPopupFragment>() {
    override fun getPresenterFields(): List<PresenterField<in BookmarksPopupFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<BookmarksPopupFragment>("presenter", null, BookmarksPopupPresenter::class.java) {
        override fun bind(target: BookmarksPopupFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BookmarksPopupPresenter
        }

        // The fragment's own providePresenter method creates the presenter.
        override fun providePresenter(target: BookmarksPopupFragment): MvpPresenter<*> = target.providePresenter()
    }
}
