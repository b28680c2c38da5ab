/*
 * Registers one presenter field for AddEditJumpActivity: providePresenter asks the activity to
 * build an AddEditJumpPresenter, and bind stores the presenter it receives into the activity's
 * presenter property.
 */
package com.lantato.app.presentation.pdf.jump

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AddEditJumpActivity$$PresentersBinder` : moxy.PresenterBinder<AddEditJumpActivity>() {
    override fun getPresenterFields(): List<PresenterField<in AddEditJumpActivity>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AddEditJumpActivity>("presenter", null, AddEditJumpPresenter::class.java) {
        override fun bind(target: AddEditJumpActivity, presenter: MvpPresenter<*>) {
            // This throws ClassCastException if given a presenter that is not an
            // AddEditJumpPresenter.
            target.presenter = presenter as AddEditJumpPresenter
        }

        override fun providePresenter(target: AddEditJumpActivity): MvpPresenter<*> = target.providePresenter()
    }
}
