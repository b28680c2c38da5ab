/*
 * Gives Moxy a new FavoriteWorksView view-state object each time getViewState is called.
 */
package com.lantato.app.presentation.lantato.favorites.all.work

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FavoriteWorksPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `FavoriteWorksView$$State`()
}
