/*
 * Exposes one presenter field to Moxy for SetListContentFragment: the fragment builds the
 * presenter through createPresenter, and bind then stores that instance in the fragment's
 * presenter property.
 */
package com.lantato.app.presentation.localFile.setList.content

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SetListContentFragment$$PresentersBinder` : moxy.PresenterBinder<SetListContentFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SetListContentFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SetListContentFragment>("presenter", null, SetListContentPresenter::class.java) {
        override fun bind(target: SetListContentFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if Moxy hands over a presenter of any
            // other type.
            target.presenter = presenter as SetListContentPresenter
        }

        override fun providePresenter(target: SetListContentFragment): MvpPresenter<*> = target.createPresenter()
    }
}
