/*
 * Tells Moxy how to obtain and inject the fragment's presenter: the single PresenterField returned
 * by getPresenterFields gets it from the fragment's providePresenter, and bind stores it in the
 * fragment's presenter property.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CompositionNavigationFragment$$PresentersBinder` : moxy.PresenterBinder<CompositionNavigationFragment>() {
    override fun getPresenterFields(): List<PresenterField<in CompositionNavigationFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<CompositionNavigationFragment>("presenter", null, CompositionNavigationPresenter::class.java) {
        override fun bind(target: CompositionNavigationFragment, presenter: MvpPresenter<*>) {
            // This cast throws ClassCastException unless the presenter Moxy passes in is a
            // CompositionNavigationPresenter.
            target.presenter = presenter as CompositionNavigationPresenter
        }

        override fun providePresenter(target: CompositionNavigationFragment): MvpPresenter<*> = target.providePresenter()
    }
}
