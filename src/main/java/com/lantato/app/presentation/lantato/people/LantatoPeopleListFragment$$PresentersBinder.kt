/*
 * Connects the people-list fragment to its presenter for Moxy. A single field entry names the
 * target field, and binding stores the presenter that the fragment itself creates.
 */
package com.lantato.app.presentation.lantato.people

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * This tells Moxy which field receives the presenter and how to obtain one.
 */
class `LantatoPeopleListFragment$$PresentersBinder` : moxy.PresenterBinder<LantatoPeopleListFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in LantatoPeopleListFragment>> {
		return mutableListOf(PresenterBinder())
	}

	inner class PresenterBinder : PresenterField<LantatoPeopleListFragment>(
		"presenter",
		null,
		LantatoPeopleListPresenter::class.java
	) {

		override fun bind(target: LantatoPeopleListFragment, presenter: MvpPresenter<*>) {
			// The cast throws ClassCastException if a presenter of another type is handed in.
			target.presenter = presenter as LantatoPeopleListPresenter
		}

		/**
		 * Creation is left to the fragment's own providePresenter.
		 */
		override fun providePresenter(delegateTarget: LantatoPeopleListFragment): MvpPresenter<*> = delegateTarget.providePresenter()

	}

}
