/*
 * Lets Moxy fill FeatureRequestFragment's presenter field. Moxy first gets a
 * FeatureRequestPresenter from the fragment's createPresenter through providePresenter, then hands
 * it to bind, which stores it in target.presenter.
 */
package com.lantato.app.presentation.settings.featurerequest

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FeatureRequestFragment$$PresentersBinder` : moxy.PresenterBinder<FeatureRequestFragment>() {
    override fun getPresenterFields(): List<PresenterField<in FeatureRequestFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<FeatureRequestFragment>("presenter", null, FeatureRequestPresenter::class.java) {
        override fun bind(target: FeatureRequestFragment, presenter: MvpPresenter<*>) {
            // This cast throws ClassCastException if Moxy passes a presenter of any other type.
            target.presenter = presenter as FeatureRequestPresenter
        }

        override fun providePresenter(target: FeatureRequestFragment): MvpPresenter<*> = target.createPresenter()
    }
}
