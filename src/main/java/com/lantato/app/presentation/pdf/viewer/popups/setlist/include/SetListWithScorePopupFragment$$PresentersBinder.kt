/*
 * Lets Moxy build and inject the presenter for SetListWithScorePopupFragment. getPresenterFields
 * returns one field binder, which gets a presenter from the fragment, then casts it and writes it
 * into the fragment's presenter property.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.include

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SetListWithScorePopupFragment$$PresentersBinder` : moxy.PresenterBinder<SetListWithScorePopupFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SetListWithScorePopupFragment>> =
        mutableListOf(
            PresenterBinder()
        )

    inner class PresenterBinder : PresenterField<SetListWithScorePopupFragment>(
        "presenter", null,
        SetListWithScorePresenter::class.java
    ) {
        override fun bind(target: SetListWithScorePopupFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SetListWithScorePresenter
        }

        override fun providePresenter(delegated: SetListWithScorePopupFragment): MvpPresenter<*> {
            // Creation is handed to the fragment's own providePresenter, so the fragment decides
            // how the presenter is built.
            return delegated.providePresenter()
        }
    }
}
