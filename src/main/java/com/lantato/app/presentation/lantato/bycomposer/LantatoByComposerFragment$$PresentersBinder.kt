/*
 * Lets Moxy create and store the fragment's presenter: Moxy gets it from the fragment's
 * createPresenter, then writes it back into the fragment's presenter field.
 */
package com.lantato.app.presentation.lantato.bycomposer

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LantatoByComposerFragment$$PresentersBinder` : moxy.PresenterBinder<LantatoByComposerFragment>() {
    /**
     * Returns one binder, for the presenter field, in a new list on each call.
     */
    override fun getPresenterFields(): List<PresenterField<in LantatoByComposerFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<LantatoByComposerFragment>("presenter", null, LantatoByComposerPresenter::class.java) {
        override fun bind(target: LantatoByComposerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LantatoByComposerPresenter
        }

        override fun providePresenter(target: LantatoByComposerFragment): MvpPresenter<*> = target.createPresenter()
    }
}
