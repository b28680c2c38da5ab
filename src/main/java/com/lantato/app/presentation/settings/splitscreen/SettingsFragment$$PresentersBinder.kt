/*
 * Lets Moxy obtain and inject the SettingsPresenter for SettingsFragment. Moxy reads the one field
 * descriptor from getPresenterFields and asks it for a presenter when none is stored, and bind
 * then assigns that instance to the fragment.
 */
package com.lantato.app.presentation.settings.splitscreen

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SettingsFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in SettingsFragment>> {
        // Each entry describes one presenter property of the fragment, and this list holds only
        // the presenter field.
        val presenterFields: MutableList<PresenterField<in SettingsFragment>> = ArrayList(1)
        presenterFields.add(PresenterBinder())

        return presenterFields
    }

    inner class PresenterBinder : PresenterField<SettingsFragment>("presenter", null, SettingsPresenter::class.java) {
        override fun bind(target: SettingsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SettingsPresenter
        }

        /**
         * Defers to createPresenter so the instance comes from Dagger rather than a plain
         * constructor call.
         */
        override fun providePresenter(target: SettingsFragment): MvpPresenter<*> = target.createPresenter()
    }

}
