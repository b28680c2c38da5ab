/*
 * Moxy presenter for a list of pages. The page source and title are chosen from config, and
 * onFirstViewAttach loads the pages once. Filters from every loaded page are gathered into the
 * shared pageFiltersBundle before the list and bundle are handed to the view. Later text, sort and
 * filter changes only mutate or replace that bundle and ask the view to filter again, without
 * reloading. config must be assigned before the first view attaches.
 */
package com.lantato.app.presentation.lantato.pages

import com.lantato.app.domain.CompositionInteractor
import com.lantato.app.domain.LantatoInteractor
import com.lantato.app.domain.InstrumentsInteractor
import com.lantato.app.domain.advancedfilter.AdvancedFilterInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.withProgressSingle
import com.lantato.app.presentation.lantato.pages.filter.PageFiltersBundle
import com.lantato.app.presentation.lantato.pages.filter.PageSortType
import com.lantato.data.db.LantatoPage
import com.lantato.data.system.AppSchedulers

import io.reactivex.Single

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class LantatoPagesListPresenter @Inject constructor(
    private val lantatoInteractor: LantatoInteractor,
    private val instrumentsInteractor: InstrumentsInteractor,
    private val advancedFilterInteractor: AdvancedFilterInteractor,
    private val appSchedulers: AppSchedulers,
    private var pageFiltersBundle: PageFiltersBundle,
    private val compositionInteractor: CompositionInteractor
) : BasePresenter<LantatoPagesListView>() {
    /**
     * Must be set before onFirstViewAttach reads it, or lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: LantatoPagesListConfig

    /**
     * The view refilters the list it already holds with the updated bundle, so typing never
     * triggers a reload.
     */
    fun applyTextFilter(filter: String) {
        pageFiltersBundle.query = filter
        viewState.filterWorks(pageFiltersBundle)
    }

    /**
     * Page info is re-fetched by id, and the view navigates only in the completion callback. The
     * progress flag is raised on subscribe and cleared when the stream ends or is disposed.
     */
    fun showCompositionPage(page: LantatoPage) {
        compositionInteractor
            .retryFetchPageInfo(page.id)
            .observeOn(appSchedulers.mainThread)
            .doOnSubscribe { viewState.setFetchingWorkDetailsProgress(true) }
            .doOnTerminate { viewState.setFetchingWorkDetailsProgress(false) }
            .doFinally { viewState.setFetchingWorkDetailsProgress(false) }
            .subscribeCompletable {
                viewState.showCompositionPage(page.id)
            }
    }

    /**
     * The popup receives the same bundle that onFirstViewAttach filled with the filters found on
     * the loaded pages.
     */
    fun showFilters() {
        viewState.showFiltersPopup(pageFiltersBundle)
        viewState.updateFiltersPopup()
    }


    /**
     * The popup gets the current sortType so it can mark the active choice.
     */
    fun showSort() {
        viewState.showSortPopup(pageFiltersBundle)
        viewState.updateSortPopup(pageFiltersBundle.sortType)
    }

    /**
     * Sorting is applied by the view's filterWorks with the updated bundle, not by reloading
     * pages.
     */
    fun applySortType(pageSortType: PageSortType) {
        pageFiltersBundle.sortType = pageSortType
        viewState.filterWorks(pageFiltersBundle)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // config is copied into a local val so the is-checks can smart-cast it, both in the
        // branches and later in the subscribe lambda; a mutable property cannot be smart-cast.
        val b = config
        val observable: Single<List<LantatoPage>>
        // Every branch assigns observable, and some also set a title on the view before loading.
        when (b) {
            is LantatoPagesListGenre -> {
                // The title is set only when the lookup returns non-null; otherwise the view gets
                // no title from this branch.
                lantatoInteractor.getGenreById(b.genreId)?.let { genre ->
                    viewState.setTitle(GenreTitle(genre))
                }
                observable = lantatoInteractor.getPagesByPerson(b.genreId)
            }
            is LantatoPagesListIds -> observable = lantatoInteractor.getPagesByIds(b.ids)
            is LantatoPagesListInstrument -> {
                viewState.setTitle(InstrumentTitle(b.instrument))
                observable = instrumentsInteractor.searchPagesByInstrument(b.instrument)
            }
            is LantatoPagesListPersonSection -> {
                // Same pattern as the genre branch: there is no title when the section lookup
                // returns null.
                lantatoInteractor.getPersonSectionById(b.sectionId)?.let { person ->
                    viewState.setTitle(PersonSectionTitle(person))
                }
                observable = lantatoInteractor.getPages(b.personId, b.sectionId)
            }
            is LantatoPagesListAdvancedFilter -> {
                observable = advancedFilterInteractor.searchPages(b.filterId)
            }
            is LantatoPagesListGroupByComposerCache -> {
                observable = advancedFilterInteractor.openPagesFromGroupBy(b.cacheId)
            }
        }

        // doOnSuccess runs before the subscribe callback, so the bundle already holds every page's
        // filters when the view first filters the list.
        observable
            .observeOn(appSchedulers.mainThread)
            .withProgressSingle(viewState)
            .doOnSuccess { works ->
                for (page in works) {
                    // Every filter of every page goes through addOrReplaceFilter, so the bundle
                    // collects filters from the whole result set.
                    for (pageFilter in page.pageFilters) {
                        pageFiltersBundle.addOrReplaceFilter(pageFilter)
                    }
                    //Сортировка фильтров
                    if (page.pageFilters.size > 1) {
                        // sortBy sorts in place, so this only sticks if pageFilters returns the
                        // same mutable list on each call.
                        page.pageFilters.sortBy { it.order }
                    }
                }
            }
            .subscribe({ list ->
                viewState.setWorksList(list, (b as? LantatoPagesListPersonSection)?.personId)
                // This call comes after setWorksList so the filter acts on the list just
                // delivered. personId is non-null only for a person-section config.
                viewState.filterWorks(pageFiltersBundle)
            }, ::handleError)
    }

    /**
     * The whole bundle is replaced, so filters collected during loading survive only if the new
     * bundle carries them.
     */
    fun setPageFiltersBundle(filtersBundle: PageFiltersBundle) {
        pageFiltersBundle = filtersBundle
        viewState.filterWorks(pageFiltersBundle)
    }
}
