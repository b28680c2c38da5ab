package com.lantato.app.presentation.pdf.edit

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Class used to create a [PresenterBinder] on the [EditPdfActivity].
 *
 * This class holds a list of [PresenterField] for the presenters currently
 * present in the [EditPdfActivity].
 *
 * @see [EditPdfPresenter]
 */
class `EditPdfActivity$$PresentersBinder` : moxy.PresenterBinder<EditPdfActivity>() {

    /**
     * Moxy binds one presenter field per entry; this activity has only `presenter`, so the list
     * holds a single binder.
     */
    override fun getPresenterFields():
        List<PresenterField<in EditPdfActivity>> = arrayListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<EditPdfActivity>(
        "presenter", null, EditPdfPresenter::class.java
    ) {

        override fun bind(target: EditPdfActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EditPdfPresenter
        }

        // Delegates to the @ProvidePresenter method so the Dagger-built instance is used.
        override fun providePresenter(delegateTarget: EditPdfActivity): MvpPresenter<*> {
            return delegateTarget.provideEditPdfPresenter()
        }
    }
}
