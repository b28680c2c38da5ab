/*
 * Tells Moxy how to fill the fragment's presenter field: getPresenterFields returns a single
 * PresenterField named "presenter", whose providePresenter asks the fragment for an instance and
 * whose bind stores that instance back on the fragment.
 */
package com.lantato.app.presentation.auth.link

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NeedPasswordSocialAuthFragmentInDialog$$PresentersBinder` :
    moxy.PresenterBinder<NeedPasswordSocialAuthFragmentInDialog>() {

    inner class PresenterBinder :
        PresenterField<NeedPasswordSocialAuthFragmentInDialog>(
            "presenter",
            null,
            NeedPasswordSocialAuthPresenter::class.java
        ) {

        override fun bind(
            target: NeedPasswordSocialAuthFragmentInDialog,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if a presenter of any other type is passed in.
            target.presenter = presenter as NeedPasswordSocialAuthPresenter
        }

        override fun providePresenter(
            target: NeedPasswordSocialAuthFragmentInDialog
        ): MvpPresenter<*> {
            return target.providePresenter()
        }

    }

    override fun getPresenterFields() =
        arrayListOf<PresenterField<in NeedPasswordSocialAuthFragmentInDialog>>(PresenterBinder())

}
