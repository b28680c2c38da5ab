/*
 * Connects the dialog fragment to its NowPlayingPresenter through Moxy. getPresenterFields builds
 * a fresh one-element list on each call, and the binder in it casts the instance Moxy supplies and
 * writes it to the fragment's presenter property.
 */
package com.lantato.app.presentation.media.popups

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Tells Moxy about the single presenter field. Creation goes through providePresenter, so the
 * Dagger-built instance is assigned to it.
 */
class `NowPlayingFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<NowPlayingFragmentInDialog>() {
    override fun getPresenterFields(): List<PresenterField<in NowPlayingFragmentInDialog>> {
        val list = ArrayList<PresenterField<in NowPlayingFragmentInDialog>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<NowPlayingFragmentInDialog>(
        "presenter",
        null,
        NowPlayingPresenter::class.java
    ) {
        override fun bind(target: NowPlayingFragmentInDialog, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy supplies any other presenter class, so it must stay in step
            // with the class given to PresenterField above.
            target.presenter = presenter as NowPlayingPresenter
        }

        override fun providePresenter(delegateTarget: NowPlayingFragmentInDialog): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
