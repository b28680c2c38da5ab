/*
 * Lets Moxy inject the fragment's presenter. The single field entry delegates creation to the
 * fragment's providePresenter, and bind stores the result in target.presenter.
 */
package com.lantato.app.presentation.sharing.popup

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ShareAcceptOptionsPopupFragment$$PresentersBinder` : moxy.PresenterBinder<ShareAcceptOptionsPopupFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ShareAcceptOptionsPopupFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ShareAcceptOptionsPopupFragment>("presenter", null, ShareAcceptOptionsPopupPresenter::class.java) {
        override fun bind(target: ShareAcceptOptionsPopupFragment, presenter: MvpPresenter<*>) {
            // This cast throws ClassCastException if the presenter passed in is not a
            // ShareAcceptOptionsPopupPresenter.
            target.presenter = presenter as ShareAcceptOptionsPopupPresenter
        }

        override fun providePresenter(target: ShareAcceptOptionsPopupFragment): MvpPresenter<*> = target.providePresenter()
    }
}
