/*
 * Supplies Moxy with one presenter field for RecordingsContainerFragment. The field asks the
 * fragment to create a RecordingsContainerPresenter, and bind writes the instance Moxy settles on
 * into the fragment's presenter property.
 */
package com.lantato.app.presentation.recordings

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RecordingsContainerFragment$$PresentersBinder` : moxy.PresenterBinder<RecordingsContainerFragment>() {
    //region Inner classes
    inner class PresenterBinder : PresenterField<RecordingsContainerFragment>(
        "presenter",
        null,
        RecordingsContainerPresenter::class.java
    ) {
        override fun bind(targetObject: RecordingsContainerFragment, presenter: MvpPresenter<*>) {
            // If Moxy passes any other presenter type, this cast throws ClassCastException; the
            // smart cast then lets the plain assignment compile.
            presenter as RecordingsContainerPresenter
            targetObject.presenter = presenter
        }

        override fun providePresenter(targetObject: RecordingsContainerFragment): MvpPresenter<*> {
            return targetObject.providePresenter()
        }
    }
    //endregion

    //region Overriden Functions
    override fun getPresenterFields(): List<PresenterField<in RecordingsContainerFragment>> {
        return arrayListOf(PresenterBinder())
    }
    //endregion
}
