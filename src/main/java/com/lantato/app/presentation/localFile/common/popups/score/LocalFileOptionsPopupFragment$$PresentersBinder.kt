/*
 * Tells Moxy how to fill the two presenter properties of LocalFileOptionsPopupFragment. Each
 * nested binder gives a tag and a presenter class, asks the fragment to create the presenter
 * through its own provide method, and writes the result back into the matching fragment property.
 * getPresenterFields hands both binders to Moxy, which drives them when the fragment's presenters
 * are set up.
 */
package com.lantato.app.presentation.localFile.common.popups.score

import com.lantato.app.presentation.localFile.common.popups.scorelike.ScoreLikeOptionPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LocalFileOptionsPopupFragment$$PresentersBinder` :
    moxy.PresenterBinder<LocalFileOptionsPopupFragment>() {

    override fun getPresenterFields(): List<PresenterField<in LocalFileOptionsPopupFragment>> {
        // The list is sized for exactly the two binders added below.
        val list = ArrayList<PresenterField<in LocalFileOptionsPopupFragment>>(2)
        list.add(PresenterBinder())
        list.add(ScoreLikePresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<LocalFileOptionsPopupFragment>(
        "presenter",
        null,
        LocalFileOptionsPresenter::class.java
    ) {
        override fun bind(target: LocalFileOptionsPopupFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if Moxy hands over another presenter
            // type, so the class given in the constructor above must match this property's type.
            target.presenter = presenter as LocalFileOptionsPresenter
        }

        override fun providePresenter(target: LocalFileOptionsPopupFragment): MvpPresenter<*> {
            // Creation is left to the fragment, so the fragment decides how its presenter is
            // built.
            return target.providePresenter()
        }
    }

    inner class ScoreLikePresenterBinder : PresenterField<LocalFileOptionsPopupFragment>(
        "scoreLikePresenter",
        null,
        ScoreLikeOptionPresenter::class.java
    ) {
        override fun bind(target: LocalFileOptionsPopupFragment, presenter: MvpPresenter<*>) {
            // Same pattern as the first binder, but it fills scoreLikePresenter under the
            // scoreLikePresenter tag.
            target.scoreLikePresenter = presenter as ScoreLikeOptionPresenter
        }

        override fun providePresenter(target: LocalFileOptionsPopupFragment): MvpPresenter<*> {
            return target.provideScoreLikePresenter()
        }
    }
}
