/*
 * Tells Moxy how to fill the fragment's presenter field: the single PresenterField in the returned
 * list gets a new instance from the fragment's own providePresenter(), and bind stores the
 * presenter Moxy hands over in target.presenter.
 */
package com.lantato.app.presentation.localFile.setList.navigation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SetListNavigationFragment$$PresentersBinder` : moxy.PresenterBinder<SetListNavigationFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SetListNavigationFragment>> = arrayListOf<PresenterField<in SetListNavigationFragment>>(
        PresenterBinder())

    inner class PresenterBinder : PresenterField<SetListNavigationFragment>(
        "presenter",
        null,
        SetListNavigationPresenter::class.java
    ) {
        override fun bind(target: SetListNavigationFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes a SetListNavigationPresenter; any other type would
            // throw ClassCastException here.
            target.presenter= presenter as SetListNavigationPresenter
        }

        override fun providePresenter(delegateTarget: SetListNavigationFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
