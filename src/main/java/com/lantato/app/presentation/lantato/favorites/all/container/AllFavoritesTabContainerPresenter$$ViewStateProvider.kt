/*
 * Gives Moxy a new AllFavoritesTabContainerView$$State on each getViewState call, and the
 * presenter sends its view calls through it.
 */
package com.lantato.app.presentation.lantato.favorites.all.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AllFavoritesTabContainerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AllFavoritesTabContainerView$$State`()
}
