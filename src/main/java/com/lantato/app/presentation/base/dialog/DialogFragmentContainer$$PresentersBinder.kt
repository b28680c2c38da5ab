/*
 * Connects DialogFragmentPresenter to DialogFragmentContainer for Moxy through one field entry:
 * providePresenter asks the container's createPresenter for an instance, and bind casts it and
 * stores it in the container's presenter property.
 */
package com.lantato.app.presentation.base.dialog

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DialogFragmentContainer$$PresentersBinder` : moxy.PresenterBinder<DialogFragmentContainer>() {
    override fun getPresenterFields(): List<PresenterField<in DialogFragmentContainer>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<DialogFragmentContainer>("presenter", null, DialogFragmentPresenter::class.java) {
        override fun bind(target: DialogFragmentContainer, presenter: MvpPresenter<*>) {
            // The entry's registered class makes this cast hold.
            target.presenter = presenter as DialogFragmentPresenter
        }

        override fun providePresenter(target: DialogFragmentContainer): MvpPresenter<*> = target.createPresenter()
    }
}
