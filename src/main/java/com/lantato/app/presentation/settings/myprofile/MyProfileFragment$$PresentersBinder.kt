/*
 * Tells Moxy how to fill MyProfileFragment's presenter field: its one registered binder asks the
 * fragment's createPresenter for an instance, then casts it and assigns it to the fragment's
 * presenter property.
 */
package com.lantato.app.presentation.settings.myprofile

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MyProfileFragment$$PresentersBinder` : moxy.PresenterBinder<MyProfileFragment>() {

    override fun getPresenterFields(): List<PresenterField<in MyProfileFragment>> =
            buildList {
                add(PresenterBinder())
            }

    inner class PresenterBinder : PresenterField<MyProfileFragment>(
        "presenter",
        null,
        MyProfilePresenter::class.java
    ) {
        override fun bind(target: MyProfileFragment, presenterView: MvpPresenter<*>): Unit = target.run {
            presenter = presenterView as MyProfilePresenter
        }

        /**
         * Delegates to createPresenter, so the instance comes from the injected Lazy.
         */
        override fun providePresenter(target: MyProfileFragment): MyProfilePresenter = target.run { createPresenter() }
    }
}
