/*
 * Connects ShareOptionsPopupFragment to its ShareOptionsPopupPresenter for Moxy. Its one
 * registered field is tagged "presenter"; it gets new instances from the fragment's
 * providePresenter and stores them in the fragment's presenter property.
 */
package com.lantato.app.presentation.sharing.popup

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ShareOptionsPopupFragment$$PresentersBinder` : moxy.PresenterBinder<ShareOptionsPopupFragment>() {

    override fun getPresenterFields(): List<PresenterField<ShareOptionsPopupFragment>> {
        val presenterFields = ArrayList<PresenterField<ShareOptionsPopupFragment>>(1)

        presenterFields.add(PresenterBinder())

        return presenterFields
    }

    inner class PresenterBinder : PresenterField<ShareOptionsPopupFragment>(
            "presenter", null, ShareOptionsPopupPresenter::class.java) {

        override fun bind(target: ShareOptionsPopupFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ShareOptionsPopupPresenter
        }

        /**
         * The parameter is named delegateTarget but is the same fragment that bind receives;
         * building the presenter is left entirely to the fragment.
         */
        override fun providePresenter(delegateTarget: ShareOptionsPopupFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
