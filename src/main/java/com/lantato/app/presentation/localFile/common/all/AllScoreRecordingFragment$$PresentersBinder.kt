/*
 * Lets Moxy inject a presenter into AllScoreRecordingFragment through one field. providePresenter
 * takes the instance from the fragment's providePresenter, and bind casts it to
 * AllScoreRecordingPresenter and assigns it to the fragment's presenter property.
 */
package com.lantato.app.presentation.localFile.common.all

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AllScoreRecordingFragment$$PresentersBinder` : moxy.PresenterBinder<AllScoreRecordingFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AllScoreRecordingFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AllScoreRecordingFragment>("presenter", null, AllScoreRecordingPresenter::class.java) {
        override fun bind(target: AllScoreRecordingFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AllScoreRecordingPresenter
        }

        override fun providePresenter(target: AllScoreRecordingFragment): MvpPresenter<*> = target.providePresenter()
    }
}
