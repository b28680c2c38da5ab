/*
 * Tells Moxy how to fill the fragment's single presenter field, registered under the tag
 * "presenter" with AboutAppPresenter as its type.
 */
package com.lantato.app.presentation.settings.about

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AboutAppFragment$$PresentersBinder` : moxy.PresenterBinder<AboutAppFragment>() {

    inner class PresenterBinder : PresenterField<AboutAppFragment>(
        "presenter",
        null,
        AboutAppPresenter::class.java
    ) {

        override fun bind(target: AboutAppFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing in the instance that providePresenter below created,
            // which is always an AboutAppPresenter.
            target.presenter = presenter as AboutAppPresenter
        }

        override fun providePresenter(target: AboutAppFragment): MvpPresenter<*> = target.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in AboutAppFragment>> = listOf<PresenterField<in AboutAppFragment>>(
        PresenterBinder()
    )
}
