/*
 * Connects the fragment's presenter field to Moxy. getPresenterFields reports one field. Moxy gets
 * a presenter through that field's providePresenter, which defers to the fragment's own
 * providePresenter. Moxy then hands the presenter to bind, which casts it and stores it in
 * target.presenter.
 */
package com.lantato.app.presentation.auth.facebook.email

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Binds the presenter field of [NeedEmailFacebookAuthFragmentInDialog] and provides its presenter.
 */
class `NeedEmailFacebookAuthFragmentInDialog$$PresentersBinder` :
    moxy.PresenterBinder<NeedEmailFacebookAuthFragmentInDialog>() {

    override fun getPresenterFields(): List<PresenterField<in NeedEmailFacebookAuthFragmentInDialog>> {
        val presenterFields = ArrayList<PresenterField<in NeedEmailFacebookAuthFragmentInDialog>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<NeedEmailFacebookAuthFragmentInDialog>(
        "presenter", null,
        NeedEmailFacebookAuthPresenter::class.java
    ) {
        /**
         * The cast throws ClassCastException if Moxy passes any presenter that is not a
         * NeedEmailFacebookAuthPresenter.
         */
        override fun bind(target: NeedEmailFacebookAuthFragmentInDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NeedEmailFacebookAuthPresenter
        }

        override fun providePresenter(target: NeedEmailFacebookAuthFragmentInDialog) = target.providePresenter()
    }
}
