/*
 * Tells Moxy how to fill the fragment's presenter field. It registers one field entry, named
 * "presenter", for SharingContainerPresenter. When Moxy needs a new presenter it calls
 * providePresenter, which defers to the fragment's createPresenter. It then calls bind to assign
 * the presenter to the fragment.
 */
package com.lantato.app.presentation.sharing.container

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SharingContainerFragment$$PresentersBinder` : PresenterBinder<SharingContainerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SharingContainerFragment>> {
        // Capacity 1 matches the single entry added below.
        val presenterFields = ArrayList<PresenterField<in SharingContainerFragment>>(1)
        presenterFields.add(
            (object :
                PresenterField<SharingContainerFragment>("presenter", null, SharingContainerPresenter::class.java) {
                override fun bind(
                    delegated: SharingContainerFragment,
                    presenter: MvpPresenter<*>
                ) {
                    delegated.presenter = presenter as SharingContainerPresenter
                }

                override fun providePresenter(delegated: SharingContainerFragment): SharingContainerPresenter {
                    return delegated.createPresenter()
                }
            })
        )
        return presenterFields
    }
}
