/*
 * Connects LanguageFragment to LanguagePresenter for Moxy through one presenter field named
 * presenter with a null tag. The fragment's providePresenter creates the instance, and bind stores
 * the instance Moxy chooses back into the fragment.
 */
package com.lantato.app.presentation.settings.language

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LanguageFragment$$PresentersBinder` : moxy.PresenterBinder<LanguageFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in LanguageFragment>> {
        val presenterBinder = PresenterBinder()
        return mutableListOf(presenterBinder )
    }

    inner class PresenterBinder :
        PresenterField<LanguageFragment>("presenter", null, LanguagePresenter::class.java) {
        override fun bind(target: LanguageFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over any other presenter type.
            target.presenter = presenter as LanguagePresenter
        }

        override fun providePresenter(delegateView: LanguageFragment): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }
}
