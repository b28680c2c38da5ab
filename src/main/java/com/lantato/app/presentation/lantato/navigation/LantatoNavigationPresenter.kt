/*
 * Presenter behind LantatoNavigationFragment: it passes menu selections to the view and resolves a
 * composition id in a coroutine. The loading flag is turned on before the suspend call and off
 * before the composition page is opened.
 */
package com.lantato.app.presentation.lantato.navigation

import com.lantato.app.domain.CompositionInteractor
import com.lantato.app.presentation.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class LantatoNavigationPresenter @Inject constructor(
        private val compositionInteractor: CompositionInteractor
) : BasePresenter<LantatoNavigationView>() {

    fun onMenuItemSelected(item: LantatoNavigationFragment.MenuItem) {
        viewState.setSelectedMenuItem(item)
    }

    /**
     * launch is called without a receiver, so it runs on BasePresenter's coroutine scope; the
     * returned Job lets callers cancel the lookup.
     */
    fun loadFirstCompositionId(): Job = launch {
        viewState.setLoading(true)
        val compositionId = compositionInteractor.resolveCompositionId()
        viewState.setLoading(false)
        viewState.openCompositionPage(compositionId)
    }
}
