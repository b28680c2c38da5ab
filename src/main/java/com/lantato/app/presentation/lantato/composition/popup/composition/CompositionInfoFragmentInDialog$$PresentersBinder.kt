/*
 * Connects CompositionInfoFragmentInDialog to Moxy's presenter handling through one field entry,
 * named "presenter" with a null tag and the CompositionInfoPresenter class. providePresenter
 * delegates creation to the fragment's own providePresenter. bind then assigns the presenter it is
 * given to target.presenter, casting it to CompositionInfoPresenter.
 */
package com.lantato.app.presentation.lantato.composition.popup.composition

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CompositionInfoFragmentInDialog$$PresentersBinder` : PresenterBinder<CompositionInfoFragmentInDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CompositionInfoFragmentInDialog>> {
        return mutableListOf(presenter)
    }

    private val presenter = object : PresenterField<CompositionInfoFragmentInDialog>(
        "presenter",
        null,
        CompositionInfoPresenter::class.java
    ) {
        override fun bind(target: CompositionInfoFragmentInDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CompositionInfoPresenter
        }

        override fun providePresenter(target: CompositionInfoFragmentInDialog): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
