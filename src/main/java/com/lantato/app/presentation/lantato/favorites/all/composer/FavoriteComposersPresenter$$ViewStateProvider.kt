/*
 * Gives Moxy the view state for this presenter by building a new FavoriteComposersView$$State on
 * each getViewState call.
 */
package com.lantato.app.presentation.lantato.favorites.all.composer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FavoriteComposersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `FavoriteComposersView$$State`()
}
