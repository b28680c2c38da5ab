/*
 * Links the fragment's presenter property to Moxy through one PresenterField named "presenter"
 * with no tag. The field gets its instance from the fragment's providePresenter, then casts it to
 * SignInPresenter in bind and assigns it.
 */
package com.lantato.app.presentation.auth.signin

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SignInFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<SignInFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in SignInFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SignInFragmentInDialog>("presenter", null, SignInPresenter::class.java) {
        override fun bind(target: SignInFragmentInDialog, presenter: MvpPresenter<*>) {
            // The cast throws if a different presenter type is passed, so the class given to the
            // PresenterField constructor must stay SignInPresenter.
            target.presenter = presenter as SignInPresenter
        }

        override fun providePresenter(target: SignInFragmentInDialog): MvpPresenter<*> = target.providePresenter()
    }
}
