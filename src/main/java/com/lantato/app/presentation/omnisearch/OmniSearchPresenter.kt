package com.lantato.app.presentation.omnisearch

import android.content.Context
import android.graphics.Point
import com.lantato.app.domain.CompositionInteractor
import com.lantato.app.domain.LastVisitedInteractor
import com.lantato.app.domain.OpenEntitiesInteractor
import com.lantato.app.domain.RecentFilesInteractor
import com.lantato.app.domain.download.DownloadPriority
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.app.domain.library.LibraryInteractor
import com.lantato.app.domain.publishers.SearchDelayPublisher
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.main.MainActivityRouter
import com.lantato.app.presentation.main.RecordingFolderRoute
import com.lantato.app.presentation.main.ScoreFolderRoute
import com.lantato.app.presentation.shared.FileListOpenerPresenter
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.app.presentation.shared.SharingCheckerPresenter
import com.lantato.core.omnisearch.OmniSearchCriteria
import com.lantato.core.omnisearch.OmniSearchEngine
import com.lantato.core.omnisearch.OmniSearchResult
import com.lantato.core.omnisearch.OmniSearchSection
import com.lantato.core.omnisearch.di.SearchEngineObjectBox
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.Searchable
import com.lantato.data.db.Bookmark
import com.lantato.data.db.Genre
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Nationality
import com.lantato.data.db.Person
import com.lantato.data.db.SetList
import com.lantato.data.db.TimePeriod
import com.lantato.data.db.advancedfilter.AdvancedFilter
import com.lantato.data.db.advancedfilter.NewInstrument
import com.lantato.data.db.automaticfolder.util.FolderNode
import com.lantato.data.repository.subscription.SubscriptionRepository
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import moxy.InjectViewState

/**
 * Runs the omni search one section at a time and keeps each section's shown items and their stable
 * ids, so that later pages and refreshes skip hits already on screen. Every search runs in one of
 * four jobs. A new query cancels all of them and clears the cached state. A second load or refresh
 * request is ignored while the same kind of job is still active.
 */
@InjectViewState
class OmniSearchPresenter @Inject constructor(
    @ActivityContext private val context: Context,
    @SearchEngineObjectBox private val searchEngine: OmniSearchEngine,

    private val libraryInteractor: LibraryInteractor,
    private val subscriptionRepository: SubscriptionRepository,
    private val compositionInteractor: CompositionInteractor,
    override val openEntitiesInteractor: OpenEntitiesInteractor,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val mainActivityRouter: MainActivityRouter,
    private val recentFilesInteractor: RecentFilesInteractor,
    private val lastVisitedInteractor: LastVisitedInteractor,

    override val syncModeInteractor: SyncModeInteractor,
    override val setListInteractor: SetListInteractor,
    private val searchDelayPublisher: SearchDelayPublisher

) : BasePresenter<OmniSearchView>(), FileListOpenerPresenter, SharingCheckerPresenter {
    
    /**
     * Hands the Moxy viewState to the shared opener and sharing contracts, so their actions reach
     * the same view as this presenter's own updates.
     */
    override val view: BaseView
        get() = viewState

    override val fileListOpenerView: FileListOpenerView
        get() = viewState
    
    override val downloadInteractor: DownloadServiceInteractor
        get() = downloadServiceInteractor

    /**
     * Runs the full search for the current query. Cancelled together with the other three jobs
     * whenever the query changes or the presenter is destroyed.
     */
    private var queryJob: Job? = null
    private var allSectionsJob: Job? = null
    private var sectionJob: Job? = null
    private var refreshJob: Job? = null

    /**
     * Last state pushed to the view for each section. Replayed in attachView so a re-attached view
     * gets the current results without a new search.
     */
    private val sectionStates = mutableMapOf<OmniSearchSection, OmniSearchSectionState>()
    /**
     * Stable ids of every hit appended per section. A mutableMapOf keeps insertion order, which
     * getIdsUpTo relies on. Removing a section and adding it again moves it to the end of that
     * order.
     */
    private val sectionIds = mutableMapOf<OmniSearchSection, MutableSet<Long>>()
    private var query = ""
    
    /**
     * Must be assigned before the first attach, because onFirstViewAttach calls updateQuery, which
     * reads it. Reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var sectionConfigs: Map<OmniSearchSection, OmniSearchSectionConfig>

    // The first attach is served by onFirstViewAttach; later attaches refresh the sections
    private var isInitialAttach = true
    
    /**
     * Duplicate ids collapse because the value is a set.
     */
    private fun recordId(section: OmniSearchSection, searchable: Searchable) {
        sectionIds.getOrPut(section) { mutableSetOf() }.add(searchable.stableId)
    }
    
    private fun clearSection(section: OmniSearchSection) {
        sectionStates.remove(section)
        sectionIds.remove(section)
    }
    
    private fun resetSection(section: OmniSearchSection) {
        clearSection(section)
        viewState.updateSectionState(OmniSearchSectionState.empty(section))
    }
    
    /**
     * Collects the ids of every section inserted before the given one, plus the given one itself,
     * so a search can exclude hits already shown higher up. For example, with A, B and C inserted
     * in that order, asking for B returns ids(A) ∪ ids(B). A section that is not in the map gets
     * every recorded id.
     */
    private fun getIdsUpTo(section: OmniSearchSection): Set<Long> {
        return buildSet {
            sectionIds.forEach { (key, value) ->
                addAll(value)
                // Stops right after the requested section, so ids of sections below it are not
                // excluded.
                if (section == key) return@buildSet
            }
        }
    }
    
    /**
     * Folder sections search the library's root node of the matching item type. Every other
     * section goes to the engine's general search.
     */
    private suspend fun searchByCriteria(criteria: OmniSearchCriteria): OmniSearchResult {
        return when (criteria.section) {
            OmniSearchSection.FOLDER_SCORE -> {
                searchEngine.searchFolder(criteria, libraryInteractor.getRootNode(ItemType.SCORE))
            }
            OmniSearchSection.FOLDER_RECORDING -> {
                searchEngine.searchFolder(criteria, libraryInteractor.getRootNode(ItemType.RECORDING))
            }
            else -> {
                searchEngine.search(criteria)
            }
        }
    }
    
    /**
     * Drops the first offset hits, records the rest and appends them to the section's existing
     * items, which starts from empty for a new section. For example, 12 hits with offset 7 append
     * the last 5 and report showMoreNumber 7. The smart search row is shown only on a first load
     * (offset 0) with a non-blank query and the section's smart search enabled.
     */
    private suspend fun appendSectionResults(section: OmniSearchSection, config: OmniSearchSectionConfig, result: OmniSearchResult, offset: Int) {
        val appendedItems = result.hits.drop(offset)
        appendedItems.forEach { recordId(section, it) }
        val sectionState = sectionStates[section] ?: OmniSearchSectionState.empty(section)
        val newSectionState = OmniSearchSectionState(
            took = result.took,
            foundItemNumber = result.hits.size,
            items = sectionState.items + appendedItems,
            section = section,
            showMoreNumber = offset,
            isSmartSearchDisplayed = config.smartSearchEnabled && offset == 0  && query.isNotBlank()
        )
        sectionStates[section] = newSectionState
        // The view is updated on Main, because this can be called from code that has just switched
        // dispatchers.
        withContext(Dispatchers.Main) {
            viewState.updateSectionState(newSectionState)
        }
    }
    
    /**
     * Searches the sections one after another in map order. Each criteria is built only after the
     * previous section has recorded its ids, so the exclusion set grows as it goes.
     */
    private suspend fun CoroutineScope.searchSections(query: String, sections: Map<OmniSearchSection, OmniSearchSectionConfig>) {
        sections.forEach { (section, config) ->
            if (query.isBlank() && !config.emptyQuerySearchEnabled) {
                // Sections that do not search on a blank query still get an empty state, so the
                // view replaces any old results.
                val result = OmniSearchResult.empty(section)
                appendSectionResults(section, config, result, 0)
                return@forEach
            }
            val loadCount = if (query.isBlank()) { config.initialEmptyQueryLoadSize } else { config.initialNonEmptyQueryLoadSize }
            // Asks for one page more than will be shown. For example, loadCount 5 and pageSize 10
            // give a limit of 15. If 12 hits come back, the offset is 7. If only 3 come back, the
            // offset is 0 and all 3 are appended.
            val criteria = OmniSearchCriteria(
                query = query,
                section = section,
                limit = (loadCount + config.pageSize).toLong(),
                excludedIds = getIdsUpTo(section),
                numberOfPopularItems = config.numberOfPopularItems,
                numberOfDisplayedItems = 0L
            )
            val result = withContext(Dispatchers.IO) { searchByCriteria(criteria) }
            // Stops a job that was cancelled during the IO call, such as after a new query, before
            // it writes stale results into the maps or the view.
            ensureActive()
            val offset = (result.hits.size - loadCount).coerceAtLeast(0)
            appendSectionResults(section, config, result, offset)
        }
    }
    
    private fun searchAllSections() {
        // The query is read before launching, so the job searches the text current at the call
        // even if the field changes later.
        val capturedQuery = query
        if (allSectionsJob?.isActive == true) return
        allSectionsJob = launch(Dispatchers.Main) {
            // Only sections with refreshSearchEnabled are cleared and searched again. The others
            // keep their cached items.
            val refreshConfigs = sectionConfigs.filter { it.value.refreshSearchEnabled }
            refreshConfigs.keys.forEach { clearSection(it) }
            searchSections(capturedQuery, refreshConfigs)
        }
    }
    
    override fun attachView(view: OmniSearchView?) {
        super.attachView(view)
        // Replays the cached states before any new search, so the view shows something at once.
        sectionStates.values.forEach {
            viewState.updateSectionState(it)
        }
        if (isInitialAttach) {
            isInitialAttach = false
        } else {
            searchAllSections()
        }
    }

    fun updateQuery(query: String) {
        this.query = query
        // All four jobs are cancelled before the maps are cleared, so no running job can append
        // old-query hits into the fresh state.
        queryJob?.cancel()
        allSectionsJob?.cancel()
        sectionJob?.cancel()
        refreshJob?.cancel()
        sectionStates.clear()
        sectionIds.clear()

        queryJob = launch(Dispatchers.Main) {
            searchSections(query, sectionConfigs)
        }
    }

    fun loadSection(section: OmniSearchSection) {
        // Repeated show-more requests are ignored while one is still loading.
        if (sectionJob?.isActive == true) return
        sectionJob = launch(Dispatchers.Main) {
            val config = sectionConfigs[section] ?: DEFAULT_SECTION_CONFIG
            // numberOfDisplayedItems is the count of ids already recorded for this section. The
            // limit is two pages. For example, with pageSize 10, 14 hits give offset 4 and 10
            // appended. With 8 hits, the offset is 0 and all 8 are appended.
            val criteria = OmniSearchCriteria(
                query = this@OmniSearchPresenter.query,
                section = section,
                limit = config.pageSize * 2L,
                excludedIds = getIdsUpTo(section),
                numberOfPopularItems = config.numberOfPopularItems,
                numberOfDisplayedItems = sectionIds[section]?.size?.toLong() ?: 0L
            )
            val result = withContext(Dispatchers.IO) { searchByCriteria(criteria) }
            ensureActive()
            val offset = (result.hits.size - config.pageSize).coerceAtLeast(0)
            appendSectionResults(section, config, result, offset)
        }
    }
    
    /**
     * The cache is cleared first, so the section reset to empty matches the stored data.
     */
    fun clearLastVisited() = launch {
        lastVisitedInteractor.clearCache()
        resetSection(OmniSearchSection.LAST_VISITED)
        viewState.dismissAllDialogs()
    }
    
    fun refreshSection(section: OmniSearchSection) {
        // Uses its own job and guard, so a refresh can run alongside a query search or a show-more
        // load.
        if (refreshJob?.isActive == true) return
        refreshJob = launch(Dispatchers.Main) {
            val config = sectionConfigs[section] ?: DEFAULT_SECTION_CONFIG
            val criteria = OmniSearchCriteria(
                query = this@OmniSearchPresenter.query,
                section = section,
                limit = config.pageSize.toLong(),
                excludedIds = getIdsUpTo(section)
            )
            // These hits are recorded, so a later refresh excludes them instead of appending them
            // again.
            val result = withContext(Dispatchers.IO) { searchEngine.searchApi(criteria) }
            ensureActive()
            // Unlike appendSectionResults, every returned hit is appended, showMoreNumber is 0,
            // and foundItemNumber counts only this batch.
            result.hits.forEach { recordId(section, it) }
            val sectionState = sectionStates[section] ?: OmniSearchSectionState.empty(section)
            val combinedState = OmniSearchSectionState(
                took = result.took,
                foundItemNumber = result.hits.size,
                items = sectionState.items + result.hits,
                section = section,
                showMoreNumber = 0,
                isSmartSearchDisplayed = false
            )
            sectionStates[section] = combinedState
            withContext(Dispatchers.Main) {
                viewState.updateSectionState(combinedState)
            }
        }
    }
    
    /**
     * Clears the stored recent files, then resets every section in ALL_RECENT_RELATED_SECTIONS to
     * empty, then closes any open dialogs.
     */
    fun clearRecentFiles() = launch {
        recentFilesInteractor.clearAll()
        OmniSearchSection.ALL_RECENT_RELATED_SECTIONS.forEach { resetSection(it) }
        viewState.dismissAllDialogs()
    }
    
    fun onSearchAction(query: String) = viewState.showSearchBrowserDialog(query)

    fun showAllFavorites() {
        viewState.showAllFavoritesPage()
        viewState.dismissAllDialogs()
    }

    /**
     * Any item type other than SCORE goes to the recording folder route.
     */
    fun openFolder(folderNode: FolderNode<*>) {
        if (folderNode.itemType == ItemType.SCORE) {
            mainActivityRouter.navigate(ScoreFolderRoute(folderNode.path.pathString))
        } else {
            mainActivityRouter.navigate(RecordingFolderRoute(folderNode.path.pathString))
        }
    }
    
    companion object {
        private val DEFAULT_SECTION_CONFIG = OmniSearchSectionConfig(5, 5, 10)
    }

    //region Submit actions

    fun onScoreClick(page: LantatoPage?) = launch {
        // A page without pageInfo is fetched again first. The loading indicator covers the awaited
        // retry, and the page opens only after it finishes.
        if (page == null) return@launch
        if (page.pageInfo == null) {
            viewState.setLoading(true)
            compositionInteractor.retryFetchPageInfo(page.id).await()
            viewState.setLoading(false)
        }
        viewState.showWorkPage(page)
    }
    
    fun onCollectionClick(advancedFilter: AdvancedFilter) {
        viewState.showAdvancedFilterPage(advancedFilter)
    }
    
    fun onGenreClick(genre: Genre) {
        viewState.showWorkTypePage(genre)
    }

    fun onPersonClick(person: Person?) {
        if (person == null) return
        viewState.showPersonPage(person)
    }

    fun onNationalityClick(nationality: Nationality) {
        viewState.showNationalityPage(nationality)
    }

    fun onTimePeriodClick(timePeriod: TimePeriod) {
        viewState.showTimePeriodPage(timePeriod)
    }

    fun onInstrumentClick(newInstrument: NewInstrument) {
        viewState.showAdvancedFilterByChamberGroupPage(newInstrument)
    }

    fun showItemActions(location: Point) {
        viewState.showMoreOptionsPopup(location)
    }
    
    fun showScoreSetListActions(scoreLike: ScoreLike, location: Point) {
        // Bookmarks get their own popup with the whole object. Every other ScoreLike is identified
        // to its popup only by id.
        if (scoreLike is Bookmark) {
            viewState.showBookmarkMoreOptionsPopup(scoreLike, location)
        } else {
            viewState.showLocalFileMoreOptionsPopup(scoreLike.id, location)
        }
    }
    
    fun showSetListActions(setList: SetList, location: Point) {
        viewState.showSetListMoreOptionsPopup(setList, location)
    }
    
    fun onDownloadScoreClick(scoreLike: ScoreLike) {
        // Downloads started from search are queued at HIGH priority.
        downloadInteractor.enqueue(scoreLike.localFile, DownloadPriority.HIGH)
    }

    //endregion
    
    override fun onDestroy() {
        // Cancels the jobs so none of them writes into the view or the maps after destruction.
        super.onDestroy()
        queryJob?.cancel()
        allSectionsJob?.cancel()
        sectionJob?.cancel()
        refreshJob?.cancel()
        sectionStates.clear()
    }
    
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first attach loads every section for a blank query. Sections whose config disables
        // empty-query search show empty.
        updateQuery("")
        // A member's search from the web-search dialog runs as the smart works search of the query.
        subscribeObservable(searchDelayPublisher.observeSearchQuery()) { refreshSection(OmniSearchSection.WORK) }
    }
    
}
