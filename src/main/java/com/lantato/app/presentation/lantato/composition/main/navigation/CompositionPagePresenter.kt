/*
 * Runs the composition page screen. On first attach it loads the page info for pageId, records the
 * visit, fills the view and looks up the composer by name so the author title can open that
 * composer's page. It also passes debounced scroll directions from the navigation interactor to
 * the view, and keeps the favorite icon in step with the favorite works stored for the page.
 * pageId must be set before the view first attaches, because the info load and the favorite flow
 * both read it then. Tab choices go out through the interactor's tabSubject.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation

import com.lantato.app.domain.ComposerInteractor
import com.lantato.app.domain.CompositionInteractor
import com.lantato.app.domain.CompositionPageNavigationInteractor
import com.lantato.app.domain.LastVisitedInteractor
import com.lantato.app.domain.favorites.work.FavoriteWorkInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.withProgressMaybe
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.system.AppSchedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxMaybe
import moxy.InjectViewState
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
class CompositionPagePresenter @Inject constructor(
    private val compositionInteractor: CompositionInteractor,
    private val composerInteractor: ComposerInteractor,
    private val lastVisitedInteractor: LastVisitedInteractor,
    private val favoriteWorkInteractor: FavoriteWorkInteractor,
    private val appSchedulers: AppSchedulers,
    private val compositionPageNavigationInteractor: CompositionPageNavigationInteractor
) : BasePresenter<CompositionPageView>() {

    // -777 marks an id that has not been set yet
    var pageId: Long = -777L
    /**
     * Stays -777 until loadComposer receives a composer; loadFirstComposerSection reads it as it
     * stands.
     */
    private var selectedComposerId = -777L
    /**
     * Holds the favorite-works collector so it can be cancelled on restart and in onDestroy.
     */
    private var loadingJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        subscribeSingle(compositionInteractor.getPageInfoModel(pageId).observeOn(appSchedulers.mainThread)) { model ->
            launch {
                lastVisitedInteractor.recordPageVisit(model.lantatoPage)
            }
            viewState.setFavoriteEnabled(true)
            viewState.fillCompositionPageWithInfo(model)
            loadComposer(model.composer)
        }

        // Repeats of the same direction are dropped first, then only a direction followed by 200
        // ms of quiet passes: up at 0 ms and down at 100 ms give just down, at 300 ms.
        subscribeObservable(
            compositionPageNavigationInteractor.scrollDirectionSubject
                .distinctUntilChanged()
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(appSchedulers.mainThread)
        ) {
            // The log text is built only when level 4 is loggable for this tag.
            if (isLoggable(4, "directionScroll")) {
                logMultiline(4, "directionScroll", "direction: $it")
            }
            viewState.scrollInDirection(it)
        }
        observeFavoriteState()
    }

    private fun observeFavoriteState() {
        // Cancelling first leaves a single collector updating the icon.
        loadingJob?.cancel()
        loadingJob = launch {
            // An empty list shows the page as not favorite; any stored work shows it as favorite.
            favoriteWorkInteractor.observeFavoriteWorksForPage(pageId).collect { works ->
                viewState.updateFavoriteIcon(works.isNotEmpty())
            }
        }
    }

    private fun loadComposer(composerName: String) {
        // When fetchComposerByName returns null, rxMaybe completes empty, so the title stays
        // unclickable and selectedComposerId keeps -777.
        val source = rxMaybe { composerInteractor.fetchComposerByName(composerName) }
            .observeOn(appSchedulers.mainThread)
            .withProgressMaybe(viewState)
        subscribeMaybe(
            source,
            { composer ->
                selectedComposerId = composer.id
                viewState.makeAuthorsTitleClickable(composer)
            },
            { }
        )
    }

    fun loadFirstComposerSection() {
        subscribeSingle(compositionInteractor.fetchPersonSectionId(selectedComposerId).observeOn(appSchedulers.mainThread)) { sectionId ->
            viewState.showComposerPage(selectedComposerId, sectionId)
        }
    }

    fun selectTab(selectedTab: CompositionTab) {
        compositionPageNavigationInteractor.tabSubject.onNext(selectedTab)
    }

    /**
     * The button is disabled while the call runs, so repeated taps cannot start overlapping calls.
     */
    fun toggleFavorite() = launch {
        if (pageId != -777L) {
            viewState.setFavoriteEnabled(false)
            favoriteWorkInteractor.getOrCreateFavoriteWork(pageId)
            viewState.setFavoriteEnabled(true)
        }
    }

    /**
     * Re-enables the favorite button so a failed load or toggle does not leave it disabled.
     */
    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        viewState.setFavoriteEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingJob?.cancel()
    }
}
