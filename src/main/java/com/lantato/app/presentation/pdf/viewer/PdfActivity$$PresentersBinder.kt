/*
 * Tells Moxy how to fill PdfActivity's presenter property. The single PresenterField returned asks
 * the activity to build a PdfPresenter when none is stored, and bind then assigns it.
 */
package com.lantato.app.presentation.pdf.viewer

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PdfActivity$$PresentersBinder` : moxy.PresenterBinder<PdfActivity>() {

    override fun getPresenterFields(): List<PresenterField<in PdfActivity>> {
        val list = ArrayList<PresenterField<in PdfActivity>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<PdfActivity>(
        "presenter",
        null,
        PdfPresenter::class.java
    ) {

        override fun bind(target: PdfActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over anything other than a
            // PdfPresenter.
            target.presenter = presenter as PdfPresenter
        }

        override fun providePresenter(delegateTo: PdfActivity): MvpPresenter<*> {
            return delegateTo.createPresenter()
        }
    }
}
