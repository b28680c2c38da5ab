/*
 * Connects ReportOffensiveContentFragment to Moxy. When no presenter is stored for this field,
 * Moxy asks providePresenter for one, and bind then writes it into the fragment's presenter
 * property.
 */
package com.lantato.app.presentation.settings.reportoffensivecontent

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ReportOffensiveContentFragment$$PresentersBinder` : moxy.PresenterBinder<ReportOffensiveContentFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ReportOffensiveContentFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ReportOffensiveContentFragment>("presenter", null, ReportOffensiveContentPresenter::class.java) {
        override fun bind(target: ReportOffensiveContentFragment, presenter: MvpPresenter<*>) {
            // The cast expects the presenter Moxy hands over for this field to be a
            // ReportOffensiveContentPresenter.
            target.presenter = presenter as ReportOffensiveContentPresenter
        }

        override fun providePresenter(target: ReportOffensiveContentFragment): MvpPresenter<*> = target.createPresenter()
    }
}
