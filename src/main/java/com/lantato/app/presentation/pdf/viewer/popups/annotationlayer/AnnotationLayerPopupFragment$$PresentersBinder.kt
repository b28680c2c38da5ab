/*
 * Tells Moxy the popup fragment has one presenter field: Moxy gets the presenter from the
 * fragment's providePresenter, then bind stores it in the fragment's presenter property.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AnnotationLayerPopupFragment$$PresentersBinder` : moxy.PresenterBinder<AnnotationLayerPopupFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AnnotationLayerPopupFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AnnotationLayerPopupFragment>("presenter", null, AnnotationLayerPopupPresenter::class.java) {
        override fun bind(target: AnnotationLayerPopupFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter supplies the presenter declared here as
            // AnnotationLayerPopupPresenter.
            target.presenter = presenter as AnnotationLayerPopupPresenter
        }

        override fun providePresenter(target: AnnotationLayerPopupFragment): MvpPresenter<*> = target.providePresenter()
    }
}
