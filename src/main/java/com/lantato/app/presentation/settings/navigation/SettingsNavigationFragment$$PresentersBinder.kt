/*
 * Connects a SettingsNavigationFragment to its presenter for Moxy. The binder exposes one
 * presenter field. That field's providePresenter asks the fragment to build the presenter, and its
 * bind stores the result in the fragment's presenter property.
 */
package com.lantato.app.presentation.settings.navigation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SettingsNavigationFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsNavigationFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SettingsNavigationFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SettingsNavigationFragment>("presenter", null, SettingsNavigationPresenter::class.java) {
        override fun bind(target: SettingsNavigationFragment, presenter: MvpPresenter<*>) {
            // The cast matches the SettingsNavigationPresenter class declared for this field
            // above.
            target.presenter = presenter as SettingsNavigationPresenter
        }

        override fun providePresenter(target: SettingsNavigationFragment): MvpPresenter<*> = target.providePresenter()
    }
}
