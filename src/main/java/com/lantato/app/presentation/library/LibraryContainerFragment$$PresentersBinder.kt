/*
 * Lets Moxy fill LibraryContainerFragment's presenter field: providePresenter asks the fragment
 * for a new presenter, and bind writes the presenter Moxy holds back into the field.
 */
package com.lantato.app.presentation.library

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LibraryContainerFragment$$PresentersBinder` : moxy.PresenterBinder<LibraryContainerFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in LibraryContainerFragment>> {
		return arrayListOf(PresenterBinder())
	}

	inner class PresenterBinder : PresenterField<LibraryContainerFragment>("presenter", null, LibraryContainerPresenter::class.java) {
		public override fun bind(target: LibraryContainerFragment, presenter: MvpPresenter<*>?) {
			// The cast throws if Moxy hands over any other presenter type.
			target.presenter = presenter as LibraryContainerPresenter
		}

		public override fun providePresenter(target: LibraryContainerFragment): MvpPresenter<*> {
			return target.providePresenter()
		}
	}
}
