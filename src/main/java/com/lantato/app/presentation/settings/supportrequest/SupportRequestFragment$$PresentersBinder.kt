/*
 * Wires SupportRequestFragment into Moxy: one PresenterField builds the presenter through the
 * fragment's providePresenter, and bind stores it back on the fragment.
 */
package com.lantato.app.presentation.settings.supportrequest

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SupportRequestFragment$$PresentersBinder` : moxy.PresenterBinder<SupportRequestFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SupportRequestFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SupportRequestFragment>("presenter", null, SupportRequestPresenter::class.java) {
        override fun bind(target: SupportRequestFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if given a presenter that is not a
            // SupportRequestPresenter.
            target.presenter = presenter as SupportRequestPresenter
        }

        override fun providePresenter(target: SupportRequestFragment): MvpPresenter<*> = target.providePresenter()
    }
}
