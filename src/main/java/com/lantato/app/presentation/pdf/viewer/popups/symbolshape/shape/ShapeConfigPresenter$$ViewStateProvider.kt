/*
 * Every getViewState call returns a newly built ShapeConfigView$$State with its own command queue.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ShapeConfigPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ShapeConfigView$$State`()
    }
}
