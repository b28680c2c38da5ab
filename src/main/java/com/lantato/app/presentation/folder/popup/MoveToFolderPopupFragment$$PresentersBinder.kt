/*
 * Tells Moxy how to fill MoveToFolderPopupFragment's presenter field. The single PresenterField
 * listed by getPresenterFields asks the fragment's own providePresenter for the instance, and bind
 * stores the presenter Moxy hands back into target.presenter.
 */
package com.lantato.app.presentation.folder.popup

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MoveToFolderPopupFragment$$PresentersBinder` :
    moxy.PresenterBinder<MoveToFolderPopupFragment>() {
    inner class PresenterBinder : PresenterField<MoveToFolderPopupFragment>(
            "presenter",
            null,
            MoveToFolderPresenter::class.java
        ) {
        override fun bind(target: MoveToFolderPopupFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter is not a MoveToFolderPresenter.
            target.presenter = presenter as MoveToFolderPresenter
        }

        override fun providePresenter(target: MoveToFolderPopupFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in MoveToFolderPopupFragment>> {
        return mutableListOf<PresenterField<in MoveToFolderPopupFragment>>(PresenterBinder())
    }
}
