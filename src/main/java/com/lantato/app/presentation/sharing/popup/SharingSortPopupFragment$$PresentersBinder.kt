/*
 * Lets Moxy attach a presenter to SharingSortPopupFragment: the single field binder asks the
 * fragment itself for a presenter instance through providePresenter and, in bind, writes the
 * presenter it is given into the fragment's presenter field.
 */
package com.lantato.app.presentation.sharing.popup

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SharingSortPopupFragment$$PresentersBinder` : moxy.PresenterBinder<SharingSortPopupFragment>() {

    /**
     * Builds a new list on each call, holding exactly one binder.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in SharingSortPopupFragment>> =
        mutableListOf<PresenterField<in SharingSortPopupFragment>>().apply {
            add(PresenterBinder())
        }

    /**
     * Binds the fragment's "presenter" field with no tag.
     */
    inner class PresenterBinder : PresenterField<SharingSortPopupFragment>(
        "presenter",
        null,
        SharingSortPopupPresenter::class.java
    ) {

        override fun bind(
            target: SharingSortPopupFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast holds because providePresenter below returns the fragment's Dagger-provided
            // presenter.
            target.presenter = presenter as SharingSortPopupPresenter
        }

        /**
         * Delegates creation entirely to the fragment's own providePresenter.
         */
        override fun providePresenter(target: SharingSortPopupFragment): MvpPresenter<*> = target.providePresenter()
    }
}
