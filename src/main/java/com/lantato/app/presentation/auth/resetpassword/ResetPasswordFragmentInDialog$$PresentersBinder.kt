/*
 * Lets the Moxy library fill the fragment's presenter field. The field list holds one entry for
 * the "presenter" field. Its binder asks the fragment to create a ResetPasswordPresenter and then
 * writes that instance back into the fragment.
 */
package com.lantato.app.presentation.auth.resetpassword

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ResetPasswordFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<ResetPasswordFragmentInDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ResetPasswordFragmentInDialog>> =
        mutableListOf<PresenterField<in ResetPasswordFragmentInDialog>>(
            PresenterBinder()
        )

    inner class PresenterBinder : PresenterField<ResetPasswordFragmentInDialog>(
        "presenter",
        null,
        ResetPasswordPresenter::class.java
    ) {
        override fun bind(
            target: ResetPasswordFragmentInDialog,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as ResetPasswordPresenter
        }

        // Hands creation to the fragment's @ProvidePresenter method, which takes the instance from
        // the Hilt-injected Lazy.
        override fun providePresenter(
            delegateTarget: ResetPasswordFragmentInDialog
        ): MvpPresenter<*> =
            delegateTarget.createPresenter()
    }
}
