/*
 * Lets Moxy fill the fragment's presenter property: Moxy gets an instance from providePresenter,
 * and bind then stores it back on the fragment.
 */
package com.lantato.app.presentation.sharing.dialog

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ShareLinkQrcodeFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<ShareLinkQrcodeFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in ShareLinkQrcodeFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ShareLinkQrcodeFragmentInDialog>("presenter", null, ShareLinkQrcodeDialogPresenter::class.java) {
        override fun bind(target: ShareLinkQrcodeFragmentInDialog, presenter: MvpPresenter<*>) {
            // The cast holds only while the fragment's providePresenter returns a
            // ShareLinkQrcodeDialogPresenter; any other type throws ClassCastException here.
            target.presenter = presenter as ShareLinkQrcodeDialogPresenter
        }

        override fun providePresenter(target: ShareLinkQrcodeFragmentInDialog): MvpPresenter<*> = target.providePresenter()
    }
}
