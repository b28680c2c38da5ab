/*
 * Presenter that turns the host fragment's LantatoViewConfig into one navigation command when the
 * view first attaches. Most config types map directly to a show* call on viewState. ComposerPage
 * and RootAndComposerPage first load a section id through CompositionInteractor and issue the view
 * call from the result, observed on the main thread. config must be assigned before the first
 * attach.
 */
package com.lantato.app.presentation.lantato.navigation

import com.lantato.app.domain.CompositionInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class LantatoNavigationHostPresenter @Inject constructor(
        private val compositionInteractor: CompositionInteractor,
        private val appSchedulers: AppSchedulers
) : BasePresenter<LantatoNavigationHostView>() {

    /**
     * lateinit: reading it before the fragment assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: LantatoViewConfig

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Copied into a local val because the property is a mutable var, which Kotlin will not
        // smart-cast inside the branches.
        when (val config = this.config) {
            is ComposerPage -> loadComposerSection(config.composerId)
            is NationalityPage -> viewState.showNationalityPage(config.nationalityId)
            is TimePeriodPage -> viewState.showTimePeriodPage(config.timePeriodId)
            is CompositionPage -> viewState.showCompositionPage(config.compositionId)
            is RootAndComposerPage -> loadRootComposerSection(config.composerId)
            is RootAndCompositionPage -> viewState.showRootAndCompositionPage(config.compositionId)
            is WorkTypePage -> viewState.showWorkTypePage(config.workTypeId)
            is DefaultLantatoViewConfig -> viewState.showRootNavigation()
            is AdvancedFilterPage -> viewState.showAdvancedFilterPage(config.filterId)
            is AdvancedFilterByChamberGroupPage -> viewState.showAdvancedFilterByChamberGroupPage(
                    config.name, config.groupId)
        }
    }

    /**
     * Example: composerId 42 fetches its section id, then calls showRootAndComposerPage(42, id).
     * observeOn moves that callback onto the main thread for the view.
     */
    private fun loadRootComposerSection(composerId: Long) {
        subscribeSingle(
                compositionInteractor.fetchPersonSectionId(composerId)
                        .observeOn(appSchedulers.mainThread)
        ) { firstSectionId -> viewState.showRootAndComposerPage(composerId, firstSectionId) }
    }

    /**
     * Same lookup as loadRootComposerSection, but the result opens the composer page without the
     * root menu underneath.
     */
    private fun loadComposerSection(composerId: Long) {
        subscribeSingle(
                compositionInteractor.fetchPersonSectionId(composerId)
                        .observeOn(appSchedulers.mainThread)
        ) { firstSectionId -> viewState.showComposerPage(composerId, firstSectionId) }
    }
}
