/*
 * Lets the Moxy library fill the fragment's presenter field: the single entry in the list builds
 * the presenter through the fragment's providePresenter and then assigns it back to the fragment.
 */
package com.lantato.app.presentation.auth.createprofile

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `UpdateProfileFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<UpdateProfileFragmentInDialog>() {
	override fun getPresenterFields(): List<PresenterField<in UpdateProfileFragmentInDialog>> {
		val presenterBinds = ArrayList<PresenterField<in UpdateProfileFragmentInDialog>>(1)
		presenterBinds.add(PresenterBinder())
		return presenterBinds
	}

	inner class PresenterBinder : PresenterField<UpdateProfileFragmentInDialog>("presenter", null, UpdateProfilePresenter::class.java) {
		override fun bind(target: UpdateProfileFragmentInDialog, presenter: MvpPresenter<*>) {
			// The cast holds because this field was registered with
			// UpdateProfilePresenter::class.java as its presenter type.
			target.presenter = presenter as UpdateProfilePresenter
		}

		override fun providePresenter(target: UpdateProfileFragmentInDialog): MvpPresenter<*> {
			return target.providePresenter()
		}
	}
}
