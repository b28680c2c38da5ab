/*
 * Tells Moxy how to supply and attach the fragment's presenter: providePresenter asks the
 * fragment's createPresenter for a Dagger-built instance, and bind casts the presenter Moxy hands
 * back and stores it in the fragment's presenter field, so both members must stay reachable from
 * this class.
 */
package com.lantato.app.presentation.localFile.setList.container

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SetListContainerFragment$$PresentersBinder` : PresenterBinder<SetListContainerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SetListContainerFragment>> {
        return mutableListOf(
            object : PresenterField<SetListContainerFragment>(
                "presenter",
                null,
                SetListContainerPresenter::class.java
            ) {

                override fun bind(delegate: SetListContainerFragment, presenter: MvpPresenter<*>) {
                    delegate.presenter = presenter as SetListContainerPresenter
                }

                override fun providePresenter(delegate: SetListContainerFragment): MvpPresenter<*> {
                    return delegate.createPresenter()
                }
            }
        )
    }
}
