/*
 * Moxy binding for the dialog fragment's one presenter field: getPresenterFields reports one
 * PresenterBinder, whose providePresenter asks the fragment for the presenter and whose bind casts
 * it and stores it in view.presenter.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.worktype

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy gets the presenter from providePresenter, which comes from the injected Lazy, and assigns
 * it to the fragment's presenter field.
 */
class `AdvancedFilterByWorkTypeFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<AdvancedFilterByWorkTypeFragmentInDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AdvancedFilterByWorkTypeFragmentInDialog>> {

        // The capacity of 1 matches the one field added below.
        return ArrayList<PresenterField<in AdvancedFilterByWorkTypeFragmentInDialog>>(1).apply {

            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<AdvancedFilterByWorkTypeFragmentInDialog>(
        "presenter", null, AdvancedFilterByWorkTypePresenter::class.java
    ) {

        override fun bind(view: AdvancedFilterByWorkTypeFragmentInDialog, presenter: MvpPresenter<*>?) {

            // The `as` cast throws if the presenter passed is null or of another type.
            view.presenter = presenter as AdvancedFilterByWorkTypePresenter
        }

        override fun providePresenter(view: AdvancedFilterByWorkTypeFragmentInDialog): MvpPresenter<*> {

            return view.providePresenter()
        }
    }
}
