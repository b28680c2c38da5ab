/*
 * Links ShapeConfigPopupFragment to its ShapeConfigPresenter. getPresenterFields reports one
 * field: its providePresenter asks the fragment to build the presenter, and its bind stores the
 * result in the fragment's presenter property.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ShapeConfigPopupFragment$$PresentersBinder` : moxy.PresenterBinder<ShapeConfigPopupFragment>() {
	override fun getPresenterFields(): List<PresenterField<in ShapeConfigPopupFragment>> {
		return mutableListOf<PresenterField<in ShapeConfigPopupFragment>>().apply {
			add(PresenterBinder())
		}
	}

    inner class PresenterBinder : PresenterField<ShapeConfigPopupFragment>("presenter", null, ShapeConfigPresenter::class.java) {
        override fun bind(moxyPresentersHolder: ShapeConfigPopupFragment, moxyPresenter: MvpPresenter<*>?) {
            // The cast throws if the presenter handed in is null or not a ShapeConfigPresenter.
            moxyPresentersHolder.presenter = moxyPresenter as ShapeConfigPresenter
        }

        override fun providePresenter(moxyPresentersHolder: ShapeConfigPopupFragment): MvpPresenter<*> {
            return moxyPresentersHolder.providePresenter()
        }
    }
}
