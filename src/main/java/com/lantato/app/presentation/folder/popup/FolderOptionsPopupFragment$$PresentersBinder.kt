/*
 * Lets Moxy fill FolderOptionsPopupFragment.presenter. The single field binder asks the fragment's
 * providePresenter for an instance, and bind stores the presenter Moxy hands back, cast to
 * FolderOptionsPresenter.
 */
package com.lantato.app.presentation.folder.popup

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FolderOptionsPopupFragment$$PresentersBinder` : moxy.PresenterBinder<FolderOptionsPopupFragment>() {
    override fun getPresenterFields(): List<PresenterField<in FolderOptionsPopupFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<FolderOptionsPopupFragment>("presenter", null, FolderOptionsPresenter::class.java) {
        override fun bind(target: FolderOptionsPopupFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.presenter = presenter as FolderOptionsPresenter
        }

        override fun providePresenter(target: FolderOptionsPopupFragment): MvpPresenter<*> = target.providePresenter()
    }
}
