/*
 * Tells the Moxy delegate how to fill the fragment's presenter property: the fragment's
 * providePresenter creates the instance, and bind casts it and assigns it to target.presenter.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup

import moxy.MvpPresenter
import moxy.presenter.PresenterField

@Suppress("CanBeParameter")
class `AdvancedFilterByChamberGroupFragmentInDialog$$PresentersBinder` :
    moxy.PresenterBinder<AdvancedFilterByChamberGroupFragmentInDialog>() {

    inner class PresenterBinder :
        PresenterField<AdvancedFilterByChamberGroupFragmentInDialog>(
            "presenter",
            null,
            AdvancedFilterByChamberGroupPresenter::class.java
        ) {
        override fun bind(target: AdvancedFilterByChamberGroupFragmentInDialog, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the delegate passes any other presenter type.
            target.presenter = presenter as AdvancedFilterByChamberGroupPresenter
        }

        override fun providePresenter(target: AdvancedFilterByChamberGroupFragmentInDialog) =
            target.providePresenter()
    }

    /**
     * The one entry is the only presenter field the delegate binds on this fragment.
     */
    override fun getPresenterFields() = listOf(
        PresenterBinder()
    )
}
