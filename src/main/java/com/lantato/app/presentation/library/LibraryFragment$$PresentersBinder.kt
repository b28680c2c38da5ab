/*
 * Lets Moxy create and inject the presenter of LibraryFragment: getPresenterFields returns one
 * PresenterBinder, whose providePresenter asks the fragment for the presenter and whose bind casts
 * it to LibraryPresenter and assigns it to the fragment's presenter property.
 */
package com.lantato.app.presentation.library

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LibraryFragment$$PresentersBinder` : moxy.PresenterBinder<LibraryFragment>() {
    override fun getPresenterFields(): List<PresenterField<in LibraryFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<LibraryFragment>("presenter", null, LibraryPresenter::class.java) {
        override fun bind(target: LibraryFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LibraryPresenter
        }

        override fun providePresenter(target: LibraryFragment): MvpPresenter<*> = target.providePresenter()
    }
}
