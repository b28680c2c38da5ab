/*
 * Lets Moxy fill the fragment's presenter property with a PageSettingsPresenter. Unlike the
 * metronome and pencil binders, the instance comes from the fragment's createPresenter, and bind
 * then writes the presenter Moxy hands back into that property.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pagesettings

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PageSettingsPopupFragment$$PresentersBinder` : moxy.PresenterBinder<PageSettingsPopupFragment>() {
    override fun getPresenterFields(): List<PresenterField<in PageSettingsPopupFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<PageSettingsPopupFragment>("presenter", null, PageSettingsPresenter::class.java) {
        override fun bind(target: PageSettingsPopupFragment, presenter: MvpPresenter<*>) {
            // A presenter of another class throws ClassCastException here.
            target.presenter = presenter as PageSettingsPresenter
        }

        override fun providePresenter(target: PageSettingsPopupFragment): MvpPresenter<*> = target.createPresenter()
    }
}
