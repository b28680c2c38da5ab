/*
 * Tells Moxy how to fill the fragment's single presenter field: the one PresenterField obtains an
 * instance from the fragment's providePresenter, and bind casts it and stores it in the fragment's
 * presenter property.
 */
package com.lantato.app.presentation.localFile.setList.navigation.popup

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SetListOptionsPopupFragment$$PresentersBinder` : PresenterBinder<SetListOptionsPopupFragment>() {

    inner class PresenterFieldBinder : PresenterField<SetListOptionsPopupFragment>(
        "presenter",null,SetListOptionsPresenter::class.java
    ) {

        override fun bind(target: SetListOptionsPopupFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if providePresenter returns any other presenter
            // type.
            target.presenter = presenter as SetListOptionsPresenter
        }

        override fun providePresenter(target: SetListOptionsPopupFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SetListOptionsPopupFragment>> =
        arrayListOf<PresenterField<in SetListOptionsPopupFragment>>(
            PresenterFieldBinder()
        )
}
