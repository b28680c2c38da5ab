package com.lantato.app.presentation.lantato.bynationality

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LantatoByNationalityFragment$$PresentersBinder` :
    moxy.PresenterBinder<LantatoByNationalityFragment>() {
    override fun getPresenterFields() = arrayListOf<PresenterField<in LantatoByNationalityFragment>>(
        PresenterBinder()
    )

    /**
     * Binds the fragment's `presenter` field, with no tag override, to an
     * LantatoByNationalityPresenter.
     */
    inner class PresenterBinder :
        PresenterField<LantatoByNationalityFragment>("presenter", null,
            LantatoByNationalityPresenter::class.java) {
        override fun bind(target: LantatoByNationalityFragment,
                          presenter: MvpPresenter<*>) {
            // The cast holds because this field declares LantatoByNationalityPresenter as its class.
            target.presenter = presenter as LantatoByNationalityPresenter
        }

        override fun providePresenter(target: LantatoByNationalityFragment): MvpPresenter<*> {
            // Creation goes through the fragment so the injected instance is used.
            return target.providePresenter()
        }
    }
}
