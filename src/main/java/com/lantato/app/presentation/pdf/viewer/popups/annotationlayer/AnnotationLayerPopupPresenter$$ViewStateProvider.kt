/*
 * Supplies Moxy with a new AnnotationLayerPopupView$$State on each call, which queues the
 * presenter's view calls and delivers them.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AnnotationLayerPopupPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AnnotationLayerPopupView$$State`()
}
