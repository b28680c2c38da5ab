/*
 * Tells Moxy how to attach a PlaybackControlPresenter to a PlaybackControlFragment.
 * getPresenterFields returns one field: its providePresenter asks the fragment for the instance,
 * and its bind writes that instance into the fragment's presenter property.
 */
package com.lantato.app.presentation.media.control

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PlaybackControlFragment$$PresentersBinder` : moxy.PresenterBinder<PlaybackControlFragment>() {

    inner class PresenterBinder : PresenterField<PlaybackControlFragment>(
            "presenter",
            null,
            PlaybackControlPresenter::class.java
    ) {

        override fun bind(target: PlaybackControlFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as PlaybackControlPresenter
        }

        override fun providePresenter(target: PlaybackControlFragment) = target.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in PlaybackControlFragment>> {
        val presenters = ArrayList<PresenterField<in PlaybackControlFragment>>(1)
        val presenterBinder = PresenterBinder()
        presenters.add(presenterBinder)
        return presenters
    }
}
