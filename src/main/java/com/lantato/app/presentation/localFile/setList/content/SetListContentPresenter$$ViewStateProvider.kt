/*
 * Supplies Moxy with a fresh SetListContentView$$State instance each time a view state is
 * requested for SetListContentPresenter.
 */
package com.lantato.app.presentation.localFile.setList.content

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SetListContentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SetListContentView$$State`()
}
