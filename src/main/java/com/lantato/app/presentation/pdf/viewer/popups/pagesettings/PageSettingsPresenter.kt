/*
 * Presenter for a page-settings popup. It reads viewer modes, flip animations, the file flag and
 * the page-number setting from the navigation interactor and config repository, and pushes them to
 * the view. Each setter writes the new value back and then mirrors it on the view state. Mode and
 * animation changes also record the current portrait and landscape pairs as analytics custom
 * strings.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pagesettings

import com.lantato.app.domain.pdf.PdfNavigationInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.core.analytics.Analytics
import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.LandscapeViewerMode
import com.lantato.core.docview.PortraitViewerMode
import com.lantato.data.repository.PdfViewerConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class PageSettingsPresenter @Inject constructor(
    private val viewerConfigRepository: PdfViewerConfigRepository,
    private val navigationInteractor: PdfNavigationInteractor,
    private val analytics: Analytics
) : BasePresenter<PageSettingsView>() {

    /**
     * Re-reads both values from the interactor after a setter has written one, so each custom
     * string holds a current mode and animation pair. The pair is the two enum names joined by a
     * comma.
     */
    private fun logModes() {
        analytics.setCustomString("Mode (portrait)",
                navigationInteractor.getPortraitViewerMode().name + "," + navigationInteractor.getPortraitFlipAnimation().name)
        analytics.setCustomString("Mode (landscape)",
                navigationInteractor.getLandscapeViewerMode().name + "," + navigationInteractor.getLandscapeFlipAnimation().name)
    }

    /**
     * Pulls all six values fresh from their sources. It is public, so it can be called again to
     * resync the view.
     */
    fun updateViewState() {
        viewState.setPortraitMode(navigationInteractor.getPortraitViewerMode())
        viewState.setPortraitAnimation(navigationInteractor.getPortraitFlipAnimation())
        viewState.setLandscapeMode(navigationInteractor.getLandscapeViewerMode())
        viewState.setLandscapeAnimation(navigationInteractor.getLandscapeFlipAnimation())
        viewState.setFirstPageRight(navigationInteractor.isFileFlagged)
        viewState.setPageNumbersEnabled(viewerConfigRepository.showPageNumbers)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateViewState()
    }

    fun setDualPageMode(dualPageMode: Boolean) {
        // The flag update runs in a launched coroutine, and the view is set right away without
        // waiting for it to finish.
        launch {
            navigationInteractor.updateFileFlag(dualPageMode)
        }
        viewState.setFirstPageRight(dualPageMode)
    }

    fun setPortraitAnimation(animation: AnimationMode) {
        navigationInteractor.setPortraitFlipAnimation(animation)
        viewState.setPortraitAnimation(animation)
        logModes()
    }

    fun setPortraitMode(mode: PortraitViewerMode) {
        navigationInteractor.setPortraitViewerMode(mode)
        viewState.setPortraitMode(mode)
        logModes()
    }

    fun setLandscapeAnimation(animation: AnimationMode) {
        navigationInteractor.setLandscapeFlipAnimation(animation)
        viewState.setLandscapeAnimation(animation)
        logModes()
    }

    fun setLandscapeMode(mode: LandscapeViewerMode) {
        navigationInteractor.setLandscapeViewerMode(mode)
        viewState.setLandscapeMode(mode)
        logModes()
    }

    /**
     * This setting is written straight to the repository and, unlike the mode and animation
     * setters, is not logged to analytics.
     */
    fun setShowPageNumbers(show: Boolean) {
        viewerConfigRepository.showPageNumbers = show
        viewState.setPageNumbersEnabled(show)
    }
}
