/*
 * Supplies Moxy with the fragment's single presenter field: providePresenter builds the presenter
 * through the fragment's createPresenter, and bind writes the instance Moxy hands back into that
 * field.
 */
package com.lantato.app.presentation.lantato.composer

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ComposerPageFragment$$PresentersBinder` : moxy.PresenterBinder<ComposerPageFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ComposerPageFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ComposerPageFragment>("presenter", null, ComposerPagePresenter::class.java) {
        override fun bind(target: ComposerPageFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of any other type.
            target.presenter = presenter as ComposerPagePresenter
        }

        override fun providePresenter(target: ComposerPageFragment): MvpPresenter<*> = target.createPresenter()
    }
}
