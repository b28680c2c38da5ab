/*
 * Hands Moxy one binder for the fragment's presenter field: providePresenter obtains the instance
 * from the fragment's createPresenter, and bind stores it into the fragment's presenter property.
 */
package com.lantato.app.presentation.localFile.setList.createNew

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CreateNewListFragment$$PresentersBinder` : moxy.PresenterBinder<CreateNewListFragment>() {
    override fun getPresenterFields(): List<PresenterField<in CreateNewListFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<CreateNewListFragment>("presenter", null, CreateNewListPresenter::class.java) {
        override fun bind(target: CreateNewListFragment, presenter: MvpPresenter<*>) {
            // If the instance passed in is not a CreateNewListPresenter, this cast throws
            // ClassCastException.
            target.presenter = presenter as CreateNewListPresenter
        }

        override fun providePresenter(target: CreateNewListFragment): MvpPresenter<*> = target.createPresenter()
    }
}
