/*
 * Tells Moxy how to create and inject the activity's single presenter. getPresenterFields returns
 * one field binder: its providePresenter asks the activity for an instance, and its bind casts
 * that instance and stores it in the activity's presenter property.
 */
package com.lantato.app.presentation.pdf.reorder

class `ReorderPdfActivity$$PresentersBinder` : moxy.PresenterBinder<ReorderPdfActivity>() {
    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in ReorderPdfActivity>> {
        val presenterFields = ArrayList<moxy.presenter.PresenterField<in ReorderPdfActivity>>(1)

        presenterFields.add(PresenterBinder())
        return presenterFields
    }
    inner class PresenterBinder : moxy.presenter.PresenterField<ReorderPdfActivity>("presenter",
        null,
        ReorderPdfPresenter::class.java)
    {
        override fun bind(target: ReorderPdfActivity, presenter: moxy.MvpPresenter<*>)
        {
            target.presenter = presenter as ReorderPdfPresenter
        }
        override fun providePresenter(delegateView: ReorderPdfActivity):
                moxy.MvpPresenter<*> = delegateView.providePresenter()
    }
}
