/*
 * Gives Moxy the binding for ShareSwitcherFragmentInDialog. getPresenterFields returns one field:
 * its providePresenter asks the fragment to build a ShareSwitcherDialogPresenter, and its bind
 * writes whatever Moxy supplies into the fragment's presenter property.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.share

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ShareSwitcherFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<ShareSwitcherFragmentInDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ShareSwitcherFragmentInDialog>> {
        val presenters = ArrayList<PresenterField<in ShareSwitcherFragmentInDialog>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<ShareSwitcherFragmentInDialog>(
        "presenter",
        null,
        ShareSwitcherDialogPresenter::class.java
    ) {

        override fun bind(target: ShareSwitcherFragmentInDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ShareSwitcherDialogPresenter
        }

        override fun providePresenter(target: ShareSwitcherFragmentInDialog): MvpPresenter<*> {
            // Moxy calls this only when its store holds no presenter for this field, so a
            // re-created fragment is handed the kept presenter through bind instead.
            return target.providePresenter()
        }
    }
}
