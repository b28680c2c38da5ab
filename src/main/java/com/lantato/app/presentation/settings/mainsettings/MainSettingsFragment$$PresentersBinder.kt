/*
 * Links MainSettingsFragment to its MainSettingsPresenter through one presenter field.
 * providePresenter asks the fragment's own providePresenter for the instance, and bind casts the
 * presenter it is handed and stores it in the fragment's presenter property.
 */
package com.lantato.app.presentation.settings.mainsettings

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MainSettingsFragment$$PresentersBinder` : moxy.PresenterBinder<MainSettingsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in MainSettingsFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<MainSettingsFragment>("presenter", null, MainSettingsPresenter::class.java) {
        override fun bind(target: MainSettingsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MainSettingsPresenter
        }

        override fun providePresenter(target: MainSettingsFragment): MvpPresenter<*> = target.providePresenter()
    }
}
