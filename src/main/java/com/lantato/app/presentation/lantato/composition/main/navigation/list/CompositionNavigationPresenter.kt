/*
 * Loads a page's info once the first view attaches and gives the view the section list matching
 * the tab: sheetMusic for SHEET_MUSIC, performances for PERFORMANCES, and nothing for any other
 * tab. It also listens on a shared selection subject and scrolls the view to titles meant for this
 * page. selectSection publishes the user's choice on a separate position subject, tagged with this
 * page and tab.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation.list

import com.lantato.app.domain.CompositionInteractor
import com.lantato.app.domain.CompositionPageNavigationInteractor
import com.lantato.app.domain.SectionPosition
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.withProgressSingle
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionTab
import com.lantato.data.system.AppSchedulers
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class CompositionNavigationPresenter @Inject constructor(
    private val compositionInteractor: CompositionInteractor,
    private val appSchedulers: AppSchedulers,
    private val compositionPageNavigationInteractor: CompositionPageNavigationInteractor
) : BasePresenter<CompositionNavigationView>() {

    /**
     * The fragment overwrites this in onCreate. tab throws if it is read before being set.
     */
    var pageId = -777L
    lateinit var tab: CompositionTab

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Progress is shown while the request runs, and results arrive on the main thread before
        // viewState is called.
        compositionInteractor.getPageInfoModel(pageId)
            .observeOn(appSchedulers.mainThread)
            .withProgressSingle(viewState)
            .subscribeSingle {
                when (tab) {
                    CompositionTab.SHEET_MUSIC -> viewState.fillNavigationList(it.sheetMusic)
                    CompositionTab.PERFORMANCES -> viewState.fillNavigationList(it.performances)
                    else -> Unit
                }
            }

        // Only events whose compositionId equals this page's id are handled, so other pages'
        // navigation lists ignore them.
        compositionPageNavigationInteractor.sectionSelectionSubject.observeOn(appSchedulers.mainThread)
            .filter { it.compositionId == pageId }
            .subscribeObservable {
                viewState.scrollToTitleWithId(it.titleId)
            }
    }

    /**
     * Publishes the section with pageId and tab so receivers can tell pages apart, then highlights
     * the row in this view directly.
     */
    fun selectSection(id: Long) {
        compositionPageNavigationInteractor.sectionPositionSubject.onNext(SectionPosition(pageId, tab, id))
        viewState.setTitleSelected(id)
    }
}
