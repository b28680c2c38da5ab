/*
 * Gives Moxy a new ImportMetadataEditView state on each getViewState call, to queue and replay
 * view commands.
 */
package com.lantato.app.presentation.library.fileimport

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ImportMetadataEditPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ImportMetadataEditView$$State`()
}
