/*
 * Runs a Moxy view for one composer page. On first attach it fetches the person for composerId,
 * records the visit, shows the info, then loads the person's sections with pages and selects the
 * first one. It then starts collecting favorite state for the same id. composerId must be set
 * before the first attach, because the fetch, the sections, the favorites and toggling all read
 * it.
 */
package com.lantato.app.presentation.lantato.composer

import com.lantato.app.domain.ComposerInteractor
import com.lantato.app.domain.LantatoInteractor
import com.lantato.app.domain.LastVisitedInteractor
import com.lantato.app.domain.favorites.composer.FavoriteComposerInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class ComposerPagePresenter @Inject constructor(
    private val composerInteractor: ComposerInteractor,
    private val lastVisitedInteractor: LastVisitedInteractor,
    private val favoriteComposerInteractor: FavoriteComposerInteractor,
    private val lantatoInteractor: LantatoInteractor,
    private val appSchedulers: AppSchedulers
) : BasePresenter<ComposerPageView>() {

    // -777 marks an id that has not been set
    var composerId: Long = -777L
    private var sectionId: Long = -777L
    private var observeJob: Job? = null

    private fun observeFavorites() {
        // Cancelling the previous job first keeps only one collector updating the favorite icon.
        observeJob?.cancel()
        observeJob = launch {
            favoriteComposerInteractor.observeComposers(composerId).collect {
                viewState.updateFavoriteIcon(it.isNotEmpty())
            }
        }
    }

    fun selectSection(newSectionId: Long, isFromClick: Boolean) {
        // Repeating the current section is ignored unless it comes from a click. For example, with
        // sectionId 5, a call with 5 and false does nothing, while 5 and true shows the works
        // again.
        if (sectionId != newSectionId || isFromClick) {
            sectionId = newSectionId
            viewState.setSelected(sectionId)
            viewState.showPersonWorksByRole(composerId, newSectionId)
        }
    }

    fun toggleFavorite() = launch {
        if (composerId != -777L) {
            // The button stays disabled while the request runs, which blocks repeated taps.
            viewState.setFavoriteEnabled(false)
            favoriteComposerInteractor.getOrCreateFavoriteComposer(composerId)
            viewState.setFavoriteEnabled(true)
        }
    }

    override fun handleError(e: Throwable) {
        super.handleError(e)
        // Re-enables the favorite button so a failed request does not leave it disabled.
        viewState.setFavoriteEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        observeJob?.cancel()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeSingle(composerInteractor
            .fetchComposer(composerId)
            .observeOn(appSchedulers.mainScheduler)
            .doOnSuccess { person ->
                launch { lastVisitedInteractor.recordPersonVisit(person) }
                viewState.setFavoriteEnabled(true)
                viewState.showPersonInfo(person)
            }
            .flatMap {
                // Runs only after the person fetch succeeds, and the fetched person is not used
                // here.
                lantatoInteractor.getPersonSectionsWithPages(composerId)
            }
            .observeOn(appSchedulers.mainScheduler)
        ) { pages ->
            val firstSectionId = pages.firstOrNull()
                ?.first
                ?.id ?: -777L
            // An empty pages list leaves -777 here, the same unset marker used for the ids.
            sectionId = firstSectionId
            viewState.setPersonSectionsList(pages)
            viewState.setSelected(sectionId)
        }
        observeFavorites()
    }
}
