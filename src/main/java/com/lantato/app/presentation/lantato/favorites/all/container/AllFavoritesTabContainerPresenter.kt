/*
 * Presenter for a favorites screen that holds a composers tab and a works tab. On each view attach
 * it starts coroutines that collect the interactors' favorite lists into per-tab state objects and
 * forward them, with the current sort type, to FavoriteTabPublisher's channels. The same
 * coroutines turn the publisher's event channels into view commands and interactor calls. The
 * selected tab decides which list drives the action buttons and the sort popup. Detaching the view
 * cancels every collector.
 */
package com.lantato.app.presentation.lantato.favorites.all.container

import android.graphics.Point

import com.lantato.app.domain.CompositionInteractor
import com.lantato.app.domain.favorites.FavoriteTabPublisher
import com.lantato.app.domain.favorites.composer.FavoriteComposerInteractor
import com.lantato.app.domain.favorites.composer.FavoriteComposerTabState
import com.lantato.app.domain.favorites.work.FavoriteWorkInteractor
import com.lantato.app.domain.favorites.work.FavoriteWorkTabState
import com.lantato.app.domain.sync.SyncServiceInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.entity.SortType

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

import moxy.InjectViewState

@InjectViewState
class AllFavoritesTabContainerPresenter @Inject constructor(
    private val compositionInteractor: CompositionInteractor,
    private val favoriteTabPublisher: FavoriteTabPublisher,
    private val favoriteComposerInteractor: FavoriteComposerInteractor,
    private val favoriteWorkInteractor: FavoriteWorkInteractor,
    private val syncServiceInteractor: SyncServiceInteractor
) : BasePresenter<AllFavoritesTabContainerView>() {

    /**
     * Initial sort types per tab; sortComposers and sortWorks replace them, and showSortMenu reads
     * them back.
     */
    private val composerTabState = FavoriteComposerTabState(SortType.COMPOSER_AZ)
    private val workTabState = FavoriteWorkTabState(SortType.TITLE_AZ)

    /**
     * Changed only by selectTab; checkEmptyState and showSortMenu branch on it.
     */
    private var currentTab: FavoritesTab = FavoritesTab.COMPOSERS

    /**
     * Collectors are restarted on every attach, so a re-attached view gets fresh subscriptions.
     */
    override fun attachView(view: AllFavoritesTabContainerView?) {
        super.attachView(view)
        startObserving()
    }

    private fun startObserving() {
        // Each job is cancelled before relaunch so a second attach without detach doesn't leave
        // two collectors sending every update twice.
        composerListJob?.cancel()
        composerListJob = launch {
            // Each emission replaces the stored list, republishes it sorted and re-evaluates the
            // action buttons, in that order.
            favoriteComposerInteractor.observeAllComposers().collect {
                composerTabState.replaceComposers(it)
                publishComposers()
                checkEmptyState()
            }
        }

        composerOpenJob?.cancel()
        composerOpenJob = launch {
            // openSubscription gives this attach its own subscription, and consumeAsFlow cancels
            // it when the job is cancelled.
            favoriteTabPublisher.composerIdChannel.openSubscription().consumeAsFlow().collect { viewState.openComposerPage(it) }
        }

        workListJob?.cancel()
        workListJob = launch {
            favoriteWorkInteractor.observeFavoriteWorks().collect {
                workTabState.replaceFavoriteWorks(it)
                publishWorks()
                checkEmptyState()
            }
        }

        compositionOpenJob?.cancel()
        compositionOpenJob = launch {
            favoriteTabPublisher.workIdChannel.openSubscription().consumeAsFlow().collect { openComposition(it) }
        }

        browseJob?.cancel()
        browseJob = launch {
            favoriteTabPublisher.browseChannel.openSubscription().consumeAsFlow().collect { viewState.openNavigation() }
        }

        deleteAllJob?.cancel()
        deleteAllJob = launch {
            favoriteTabPublisher.deleteAllChannel.openSubscription().consumeAsFlow().collect {
                // Delete-all requests for any other tab value are ignored.
                when (it) {
                    FavoritesTab.COMPOSERS -> viewState.showDeleteAllComposersDialog()
                    FavoritesTab.WORKS -> viewState.showDeleteAllWorksDialog()
                    else -> {
                    }
                }
            }
        }

        workUpdateJob?.cancel()
        workUpdateJob = launch {
            favoriteTabPublisher.workChannel.openSubscription().consumeAsFlow().collect { favoriteWorkInteractor.updateFavoriteWork(it) }
        }

        composerUpdateJob?.cancel()
        composerUpdateJob = launch {
            favoriteTabPublisher.composerChannel.openSubscription().consumeAsFlow().collect { favoriteComposerInteractor.removeFavoriteComposer(it) }
        }
    }

    /**
     * The composition page opens only after the page-info refresh completes; if the await throws,
     * the page is not opened.
     */
    private fun openComposition(id: Long) = launch {
        viewState.setLoading(true)
        compositionInteractor.retryFetchPageInfo(id).await()
        viewState.setLoading(false)
        viewState.openCompositionPage(id)
    }

    /**
     * Each job field keeps one collector so startObserving and detachView can cancel it.
     */
    private var composerListJob: Job? = null

    private var composerOpenJob: Job? = null

    private var workListJob: Job? = null

    private var compositionOpenJob: Job? = null

    private var browseJob: Job? = null

    private var deleteAllJob: Job? = null

    private var workUpdateJob: Job? = null

    private var composerUpdateJob: Job? = null

    /**
     * Buttons are enabled only when the current tab's list, queried with false, is non-empty; e.g.
     * zero works on the works tab disables them even if composers exist.
     */
    private fun checkEmptyState() {
        when (currentTab) {
            FavoritesTab.COMPOSERS -> viewState.setActionButtonsEnabled(composerTabState.getFavoriteComposers(false).isNotEmpty())
            FavoritesTab.WORKS -> viewState.setActionButtonsEnabled(workTabState.getFavoriteWorks(false).isNotEmpty())
            else -> {
            }
        }
    }

    /**
     * Suspends until the channel accepts the list built with the argument true.
     */
    private suspend fun publishComposers() {
        favoriteTabPublisher.composersChannel.send(composerTabState.getFavoriteComposers(true))
    }

    private suspend fun publishWorks() {
        favoriteTabPublisher.worksChannel.send(workTabState.getFavoriteWorks(true))
    }

    /**
     * Loading is cleared at the end only if both sync calls return; handleError also clears it.
     */
    fun refreshComposers() = launch {
        viewState.setLoading(true)
        favoriteComposerInteractor.syncComposers()
        syncServiceInteractor.startSync()
        viewState.setLoading(false)
    }

    fun refreshWorks() = launch {
        viewState.setLoading(true)
        favoriteWorkInteractor.syncFavoriteWorks()
        syncServiceInteractor.startSync()
        viewState.setLoading(false)
    }

    /**
     * Only the eight observer jobs are cancelled here.
     */
    override fun detachView(view: AllFavoritesTabContainerView?) {
        super.detachView(view)
        composerListJob?.cancel()
        composerOpenJob?.cancel()
        workListJob?.cancel()
        compositionOpenJob?.cancel()
        browseJob?.cancel()
        deleteAllJob?.cancel()
        workUpdateJob?.cancel()
        composerUpdateJob?.cancel()
    }

    /**
     * index is used as an ordinal into FavoritesTab.values(); an index outside that range throws.
     * The empty check reruns so buttons match the newly selected tab.
     */
    fun selectTab(index: Int) {
        currentTab = FavoritesTab.values()[index]
        checkEmptyState()
    }

    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        viewState.setLoading(false)
    }

    /**
     * The popup is shown and then updated with the same stored sort type for the current tab;
     * other tabs show nothing.
     */
    fun showSortMenu(location: Point) {
        when (currentTab) {
            FavoritesTab.COMPOSERS -> {
                val sortType = composerTabState.sortType
                viewState.showComposersSortPopup(location, sortType)
                viewState.updateComposersSortPopup(sortType)
            }
            FavoritesTab.WORKS -> {
                val sortType = workTabState.sortType
                viewState.showWorksSortPopup(location, sortType)
                viewState.updateWorksSortPopup(sortType)
            }
            else -> {
            }
        }
    }

    /**
     * Storing the type before republishing makes subscribers receive the list in the new order.
     */
    fun sortComposers(sortType: SortType) = launch {
        composerTabState.sortType = sortType
        publishComposers()
    }

    /**
     * Same as sortComposers, for the works list.
     */
    fun sortWorks(sortType: SortType) = launch {
        workTabState.sortType = sortType
        publishWorks()
    }
}
