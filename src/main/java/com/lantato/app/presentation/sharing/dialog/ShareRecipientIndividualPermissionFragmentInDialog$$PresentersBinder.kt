/*
 * Lets Moxy create and inject the presenter of ShareRecipientIndividualPermissionFragmentInDialog.
 * getPresenterFields returns a single field binder; Moxy asks the fragment's createPresenter when
 * it needs a new instance and assigns the instance back through bind.
 */
package com.lantato.app.presentation.sharing.dialog

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ShareRecipientIndividualPermissionFragmentInDialog$$PresentersBinder` :
    moxy.PresenterBinder<ShareRecipientIndividualPermissionFragmentInDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ShareRecipientIndividualPermissionFragmentInDialog>> {
        return mutableListOf<PresenterField<in ShareRecipientIndividualPermissionFragmentInDialog>>().apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<ShareRecipientIndividualPermissionFragmentInDialog>(
        "presenter",
        null,
        ShareRecipientIndividualPermissionDialogPresenter::class.java
    ) {
        override fun bind(target: ShareRecipientIndividualPermissionFragmentInDialog, presenter: MvpPresenter<*>) {
            // The cast assumes the instance Moxy supplies for the "presenter" tag is a
            // ShareRecipientIndividualPermissionDialogPresenter; any other type throws
            // ClassCastException here.
            target.presenter = presenter as ShareRecipientIndividualPermissionDialogPresenter
        }

        override fun providePresenter(target: ShareRecipientIndividualPermissionFragmentInDialog): MvpPresenter<*> {
            return target.createPresenter()
        }
    }
}
