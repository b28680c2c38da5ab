/*
 * Tells Moxy which presenter SignUpFragmentInDialog uses. getPresenterFields returns one field
 * whose providePresenter asks the fragment to create the presenter and whose bind stores it in the
 * fragment's presenter property.
 */
package com.lantato.app.presentation.auth.signup

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// generated
class `SignUpFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<SignUpFragmentInDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SignUpFragmentInDialog>> {
        var presenters = ArrayList<PresenterField<in SignUpFragmentInDialog>>(1);

        run {
            presenters.add(PresenterBinder())
        }

        return presenters;
    }

    inner class PresenterBinder : PresenterField<SignUpFragmentInDialog>(
            "presenter",
            null,
            SignUpPresenter::class.java) {

        override fun bind(target: SignUpFragmentInDialog, presenter: MvpPresenter<*>) {
            // This cast throws if anything but a SignUpPresenter is passed in.
            target.presenter = presenter as SignUpPresenter
        }

        override fun providePresenter(target: SignUpFragmentInDialog): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
