/*
 * Registers SettingContainerFragment's only presenter with the framework: providePresenter defers
 * creation to the fragment, and bind writes the created instance into the fragment's presenter
 * property.
 */
package com.lantato.app.presentation.settings

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SettingContainerFragment$$PresentersBinder` : moxy.PresenterBinder<SettingContainerFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SettingContainerFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SettingContainerFragment>("presenter", null, SettingContainerPresenter::class.java) {
        override fun bind(target: SettingContainerFragment, presenter: MvpPresenter<*>) {
            // The cast requires a SettingContainerPresenter; anything else throws
            // ClassCastException.
            target.presenter = presenter as SettingContainerPresenter
        }

        override fun providePresenter(target: SettingContainerFragment): MvpPresenter<*> = target.providePresenter()
    }
}
