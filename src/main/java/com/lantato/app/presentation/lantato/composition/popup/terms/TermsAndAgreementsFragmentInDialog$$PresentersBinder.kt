/*
 * Tells Moxy that the dialog fragment has one presenter field, "presenter", and how to fill it.
 * The field descriptor gets the instance from the fragment's own providePresenter and stores it
 * back through bind, so both steps depend on the fragment's Dagger-backed factory.
 */
package com.lantato.app.presentation.lantato.composition.popup.terms

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TermsAndAgreementsFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<TermsAndAgreementsFragmentInDialog>() {

    override fun getPresenterFields(): List<PresenterField<in TermsAndAgreementsFragmentInDialog>> {
        // Capacity 1 because exactly one presenter field is registered.
        val list = ArrayList<PresenterField<in TermsAndAgreementsFragmentInDialog>>(1)

        list.add(PresenterBinder())

        return list
    }

    inner class PresenterBinder : PresenterField<TermsAndAgreementsFragmentInDialog>("presenter", null, TermsAndAgreementsPresenter::class.java) {

        override fun bind(target: TermsAndAgreementsFragmentInDialog?, presenter: MvpPresenter<*>?) {
            // The target must be non-null, and the presenter must be a
            // TermsAndAgreementsPresenter, or this line throws.
            target!!.presenter = presenter as TermsAndAgreementsPresenter
        }

        override fun providePresenter(delegated: TermsAndAgreementsFragmentInDialog?): MvpPresenter<*> {
            return delegated!!.providePresenter()
        }
    }

}
