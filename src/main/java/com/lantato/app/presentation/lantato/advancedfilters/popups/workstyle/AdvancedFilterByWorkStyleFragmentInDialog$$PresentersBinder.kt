/*
 * Lets the MVP library fill the dialog fragment's presenter property: its single field entry,
 * tagged "presenter", gets an instance through the fragment's providePresenter and then assigns it
 * back to the fragment.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdvancedFilterByWorkStyleFragmentInDialog$$PresentersBinder` :
    moxy.PresenterBinder<AdvancedFilterByWorkStyleFragmentInDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AdvancedFilterByWorkStyleFragmentInDialog>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AdvancedFilterByWorkStyleFragmentInDialog>(
        "presenter",
        null,
        AdvancedFilterByWorkStylePresenter::class.java
    ) {
        override fun bind(target: AdvancedFilterByWorkStyleFragmentInDialog, presenter: MvpPresenter<*>) {
            // The cast holds because the entry declares AdvancedFilterByWorkStylePresenter as its
            // presenter class.
            target.presenter = presenter as AdvancedFilterByWorkStylePresenter
        }

        override fun providePresenter(delegated: AdvancedFilterByWorkStyleFragmentInDialog): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
