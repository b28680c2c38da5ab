/*
 * Lets the presenter framework create and attach the presenter of ScoreInfoFragmentInDialog: the
 * one returned field entry builds it through the fragment's providePresenter, and bind assigns it
 * to the fragment's presenter property.
 */
package com.lantato.app.presentation.scores.info

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ScoreInfoFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<ScoreInfoFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in ScoreInfoFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ScoreInfoFragmentInDialog>("presenter", null, ScoreInfoPresenter::class.java) {
        override fun bind(target: ScoreInfoFragmentInDialog, presenter: MvpPresenter<*>) {
            // Any instance that is not a ScoreInfoPresenter fails this cast with
            // ClassCastException.
            target.presenter = presenter as ScoreInfoPresenter
        }

        override fun providePresenter(target: ScoreInfoFragmentInDialog): MvpPresenter<*> = target.providePresenter()
    }
}
