/*
 * Lets Moxy fill MyProfileEditFragment's presenter field. getPresenterFields returns one
 * PresenterField. Moxy calls its providePresenter to have the fragment build a presenter, then
 * calls bind to store that instance in target.presenter.
 */
package com.lantato.app.presentation.settings.myprofile.edit

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MyProfileEditFragment$$PresentersBinder` : moxy.PresenterBinder<MyProfileEditFragment>() {
    class PresenterBinder : PresenterField<MyProfileEditFragment>(
        "presenter",
        null,
        MyProfileEditPresenter::class.java
    ) {
        override fun bind(target: MyProfileEditFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever returns MyProfileEditPresenter.
            target.presenter = presenter as MyProfileEditPresenter
        }

        /**
         * Creation is left to the fragment's own providePresenter method.
         */
        override fun providePresenter(target: MyProfileEditFragment): MvpPresenter<*> =
            target.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in MyProfileEditFragment>> =
        mutableListOf(PresenterBinder())
}
