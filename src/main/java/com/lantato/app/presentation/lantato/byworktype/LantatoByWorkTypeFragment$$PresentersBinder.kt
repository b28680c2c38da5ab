/*
 * Lets Moxy create and inject the fragment's presenter: getPresenterFields returns one field
 * binder, whose providePresenter gets an instance from the fragment and whose bind stores it in
 * target.presenter.
 */
package com.lantato.app.presentation.lantato.byworktype

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LantatoByWorkTypeFragment$$PresentersBinder` : moxy.PresenterBinder<LantatoByWorkTypeFragment>() {
    override fun getPresenterFields(): List<PresenterField<in LantatoByWorkTypeFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<LantatoByWorkTypeFragment>("presenter", null, LantatoByWorkTypePresenter::class.java) {
        override fun bind(target: LantatoByWorkTypeFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands in a presenter that is not a
            // LantatoByWorkTypePresenter.
            target.presenter = presenter as LantatoByWorkTypePresenter
        }

        override fun providePresenter(target: LantatoByWorkTypeFragment): MvpPresenter<*> = target.providePresenter()
    }
}
