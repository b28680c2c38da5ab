/*
 * Lets Moxy create and inject the fragment's presenter: one field entry gets the instance from the
 * fragment's providePresenter, then bind stores it in the fragment's presenter property.
 */
package com.lantato.app.presentation.lantato.advancedfilters

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LantatoAdvancedFiltersFragment$$PresentersBinder` : moxy.PresenterBinder<LantatoAdvancedFiltersFragment>() {
    override fun getPresenterFields(): List<PresenterField<in LantatoAdvancedFiltersFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<LantatoAdvancedFiltersFragment>("presenter", null, LantatoAdvancedFiltersPresenter::class.java) {
        override fun bind(target: LantatoAdvancedFiltersFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed.
            target.presenter = presenter as LantatoAdvancedFiltersPresenter
        }

        override fun providePresenter(target: LantatoAdvancedFiltersFragment): MvpPresenter<*> = target.providePresenter()
    }
}
