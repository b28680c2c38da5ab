/*
 * Lets Moxy fill the fragment's two presenter fields: each PresenterField names a field and
 * presenter class, creates the presenter through a provide method on the fragment, then assigns it
 * back in bind.
 */
package com.lantato.app.presentation.localFile.common.popups.bookmark

import moxy.MvpPresenter
import com.lantato.app.presentation.localFile.common.popups.scorelike.ScoreLikeOptionPresenter
import moxy.presenter.PresenterField

class `BookmarkOptionsPopupFragment$$PresentersBinder` : moxy.PresenterBinder<BookmarkOptionsPopupFragment>() {
    /**
     * Only fields listed here are assigned; a new presenter field on the fragment needs its own
     * entry.
     */
    override fun getPresenterFields(): List<PresenterField<in BookmarkOptionsPopupFragment>> =
        mutableListOf(PresenterBinder(), ScoreLikePresenterBinder())

    inner class PresenterBinder : PresenterField<BookmarkOptionsPopupFragment>("presenter", null, BookmarkOptionsPresenter::class.java) {
        override fun bind(target: BookmarkOptionsPopupFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast relies on the class passed to the constructor matching the
            // field's type.
            target.presenter = presenter as BookmarkOptionsPresenter
        }

        override fun providePresenter(target: BookmarkOptionsPopupFragment): MvpPresenter<*> = target.provideBookmarkOptionsPresenter()
    }

    inner class ScoreLikePresenterBinder : PresenterField<BookmarkOptionsPopupFragment>("scoreLikePresenter", null, ScoreLikeOptionPresenter::class.java) {
        override fun bind(target: BookmarkOptionsPopupFragment, presenter: MvpPresenter<*>) {
            target.scoreLikePresenter = presenter as ScoreLikeOptionPresenter
        }

        override fun providePresenter(target: BookmarkOptionsPopupFragment): MvpPresenter<*> = target.provideScoreLikeOptionPresenter()
    }
}
