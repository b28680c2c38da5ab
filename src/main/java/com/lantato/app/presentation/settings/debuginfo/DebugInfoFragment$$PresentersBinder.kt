/*
 * Lets Moxy create DebugInfoFragment's presenter and inject it: one field descriptor gets the
 * presenter from the fragment's providePresenter and assigns it to the fragment's presenter
 * property.
 */
package com.lantato.app.presentation.settings.debuginfo

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DebugInfoFragment$$PresentersBinder` : moxy.PresenterBinder<DebugInfoFragment>() {
    override fun getPresenterFields(): List<PresenterField<in DebugInfoFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<DebugInfoFragment>("presenter", null, DebugInfoPresenter::class.java) {
        override fun bind(target: DebugInfoFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter handed in is not a
            // DebugInfoPresenter.
            target.presenter = presenter as DebugInfoPresenter
        }

        override fun providePresenter(target: DebugInfoFragment): MvpPresenter<*> = target.providePresenter()
    }
}
