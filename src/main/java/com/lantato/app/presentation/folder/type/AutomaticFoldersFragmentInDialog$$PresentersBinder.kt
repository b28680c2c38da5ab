/*
 * Injects the fragment's AutomaticFoldersPresenter: Moxy reads the single field from
 * getPresenterFields, gets the instance from the fragment's providePresenter, then passes it to
 * bind, which stores it in the fragment.
 */
package com.lantato.app.presentation.folder.type

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AutomaticFoldersFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<AutomaticFoldersFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in AutomaticFoldersFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AutomaticFoldersFragmentInDialog>("presenter", null, AutomaticFoldersPresenter::class.java) {
        // The cast throws ClassCastException if providePresenter returns any other MvpPresenter
        // type.
        override fun bind(target: AutomaticFoldersFragmentInDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AutomaticFoldersPresenter
        }

        override fun providePresenter(target: AutomaticFoldersFragmentInDialog): MvpPresenter<*> = target.providePresenter()
    }
}
