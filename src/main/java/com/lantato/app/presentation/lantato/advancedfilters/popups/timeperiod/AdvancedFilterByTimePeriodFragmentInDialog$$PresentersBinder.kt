/*
 * Links the time-period dialog fragment to its presenter for Moxy. getPresenterFields reports one
 * field, built from the inner PresenterBinder. Moxy calls providePresenter on that field when it
 * needs a new instance, and bind to assign the instance it holds to the fragment's presenter
 * property.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod

import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `AdvancedFilterByTimePeriodFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<AdvancedFilterByTimePeriodFragmentInDialog>() {

    inner class PresenterBinder : PresenterField<AdvancedFilterByTimePeriodFragmentInDialog>(
            "presenter",
            null,
            AdvancedFilterByTimePeriodPresenter::class.java
    ) {

        /**
         * Moxy passes in the instance it created or restored; the cast matches the presenter class
         * declared above.
         */
        override fun bind(fragmentInDialog: AdvancedFilterByTimePeriodFragmentInDialog, presenter: MvpPresenter<*>) {
            fragmentInDialog.presenter = presenter as AdvancedFilterByTimePeriodPresenter
        }

        override fun providePresenter(fragmentInDialog: AdvancedFilterByTimePeriodFragmentInDialog) = fragmentInDialog.providePresenter()

    }

    /**
     * A new PresenterBinder is created on each call. Because it is an inner class, each one is
     * tied to this binder instance.
     */
    override fun getPresenterFields(): List<PresenterField<in AdvancedFilterByTimePeriodFragmentInDialog>> {
        return listOf(
            PresenterBinder()
        )
    }

}
