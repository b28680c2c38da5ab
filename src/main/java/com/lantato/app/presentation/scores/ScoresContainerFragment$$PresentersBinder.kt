/*
 * Tells the presenter framework how to create and inject ScoresContainerFragment's single
 * presenter: getPresenterFields returns one field entry, whose providePresenter asks the fragment
 * to build it and whose bind stores the result.
 */
package com.lantato.app.presentation.scores

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ScoresContainerFragment$$PresentersBinder` : moxy.PresenterBinder<ScoresContainerFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ScoresContainerFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ScoresContainerFragment>("presenter", null, ScoresContainerPresenter::class.java) {
        override fun bind(target: ScoresContainerFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if handed any other presenter type.
            target.presenter = presenter as ScoresContainerPresenter
        }

        override fun providePresenter(target: ScoresContainerFragment): MvpPresenter<*> = target.providePresenter()
    }
}
