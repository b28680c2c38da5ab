/*
 * Tells the Moxy presenter machinery about the fragment's one presenter field. getPresenterFields
 * returns a single descriptor tagged "presenter" with a null presenter id. Its providePresenter
 * asks the fragment for an instance, and its bind stores that instance in the fragment's presenter
 * property.
 */
package com.lantato.app.presentation.sharing.dialog

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ShareRecipientListFragmentInDialog$$PresentersBinder` :
    moxy.PresenterBinder<ShareRecipientListFragmentInDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ShareRecipientListFragmentInDialog>> =
        arrayListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ShareRecipientListFragmentInDialog>(
        "presenter", null, ShareRecipientListDialogPresenter::class.java
    ) {
        override fun bind(
            target: ShareRecipientListFragmentInDialog,
            presenter: MvpPresenter<*>,
        ) {
            // The cast throws if Moxy hands over a presenter of any other type for this field.
            target.presenter = presenter as ShareRecipientListDialogPresenter
        }

        override fun providePresenter(target: ShareRecipientListFragmentInDialog) =
            target.providePresenter()
    }
}
