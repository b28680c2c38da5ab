/*
 * Answers omni-search requests by running a repository query, or a filter over a folder tree held
 * in memory, chosen by the section in OmniSearchCriteria, and returns the matches as an
 * OmniSearchResult. search and searchApi move to Dispatchers.IO and dispatch on the section, while
 * searchFolder works directly on a FolderNode tree the caller passes in. Every section handler
 * runs inside timed or timedSearch with its section. Every handler takes its query, limit and
 * excluded ids from the same criteria, and either passes the exclusions to its repository or
 * applies them itself. Folder sections must go through searchFolder, because search throws for
 * them.
 */
package com.lantato.core.omnisearch

import com.lantato.core.ext.common.stripDiacritics
import com.lantato.core.ext.common.splitWhitespace
import com.lantato.data.FavoriteItem
import com.lantato.data.ItemType
import com.lantato.data.Searchable
import com.lantato.data.SyncType
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.LocalFile
import com.lantato.data.db.advancedfilter.NewInstrument
import com.lantato.data.db.automaticfolder.util.FolderNode
import com.lantato.data.repository.AdvancedFilterRepository
import com.lantato.data.repository.BookmarkRepository
import com.lantato.data.repository.FavoriteSearchRepository
import com.lantato.data.repository.LantatoSearchRepository
import com.lantato.data.repository.LastVisitedRepository
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.NewInstrumentRepository
import com.lantato.data.repository.SetListRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds only the injected repositories and no mutable fields of its own, so calls to the singleton
 * share nothing but those repositories.
 */
@Singleton
class OmniSearchEngineObjectBox @Inject constructor(
    private val favoriteSearchRepository: FavoriteSearchRepository,
    private val localFileRepository: LocalFileRepository,
    private val setListRepository: SetListRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val lastVisitedRepository: LastVisitedRepository,
    private val advancedFilterRepository: AdvancedFilterRepository,
    private val lantatoSearchRepository: LantatoSearchRepository,
    private val newInstrumentRepository: NewInstrumentRepository,
) : OmniSearchEngine {
    
    /**
     * Each RECENT_EXCLUDE_X section passes exactly the RECENT_ALL types that RECENT_X does not, so
     * scores and bookmarks are always included or left out together.
     */
    override suspend fun search(criteria: OmniSearchCriteria): OmniSearchResult = withContext(Dispatchers.IO) {
        when (criteria.section) {
            OmniSearchSection.FAVORITE -> searchFavorite(criteria)
            
            OmniSearchSection.RECENT_ALL -> searchRecent(criteria,
                SyncType.SCORE, SyncType.BOOKMARK, SyncType.RECORDING,
                SyncType.SET_LIST, SyncType.PLAY_LIST
            )
            OmniSearchSection.RECENT_SCORE -> searchRecent(criteria,
                SyncType.SCORE, SyncType.BOOKMARK
            )
            OmniSearchSection.RECENT_EXCLUDE_SCORE -> searchRecent(criteria,
                SyncType.RECORDING,
                SyncType.SET_LIST,
                SyncType.PLAY_LIST
            )
            OmniSearchSection.RECENT_RECORDING -> searchRecent(criteria,
                SyncType.RECORDING
            )
            OmniSearchSection.RECENT_EXCLUDE_RECORDING -> searchRecent(criteria,
                SyncType.SCORE,
                SyncType.BOOKMARK,
                SyncType.SET_LIST,
                SyncType.PLAY_LIST
            )
            OmniSearchSection.RECENT_SET_LIST -> searchRecent(criteria,
                SyncType.SET_LIST
            )
            OmniSearchSection.RECENT_EXCLUDE_SET_LIST -> searchRecent(criteria,
                SyncType.SCORE,
                SyncType.BOOKMARK,
                SyncType.RECORDING,
                SyncType.PLAY_LIST
            )
            OmniSearchSection.RECENT_PLAY_LIST -> searchRecent(criteria,
                SyncType.PLAY_LIST
            )
            OmniSearchSection.RECENT_EXCLUDE_PLAY_LIST -> searchRecent(criteria,
                SyncType.SCORE,
                SyncType.BOOKMARK,
                SyncType.RECORDING,
                SyncType.SET_LIST
            )
            OmniSearchSection.LAST_VISITED -> searchLastVisited(criteria)
            
            // Set lists are searched as ItemType.SCORE and play lists as ItemType.RECORDING, the
            // same pairing searchRecent uses for SET_LIST and PLAY_LIST.
            OmniSearchSection.SET_LIST -> searchSetLists(criteria, ItemType.SCORE)
            OmniSearchSection.PLAY_LIST -> searchSetLists(criteria, ItemType.RECORDING)
            
            // Both folder sections need a FolderNode, and only searchFolder receives one, so
            // reaching them here is treated as a caller error.
            OmniSearchSection.FOLDER_SCORE -> throw IllegalStateException("Use searchFolder() instead")
            OmniSearchSection.FOLDER_RECORDING -> throw IllegalStateException("Use searchFolder() instead")
            
            // SCORE and RECORDING share one handler, which reads the section again to choose the
            // ItemType.
            OmniSearchSection.SCORE -> searchLocalFiles(criteria)
            OmniSearchSection.BOOKMARK -> searchBookmark(criteria)
            OmniSearchSection.RECORDING -> searchLocalFiles(criteria)
            
            OmniSearchSection.ADVANCED_FILTER -> searchAdvancedFilter(criteria)
            OmniSearchSection.INSTRUMENT -> searchInstruments(criteria)
            // PERSON_COMPOSER and PERSON_PERFORMER leave the other flag at its null default, while
            // PERSON_OTHER passes false for both.
            OmniSearchSection.PERSON_COMPOSER -> searchPersons(criteria, composer = true)
            OmniSearchSection.PERSON_PERFORMER -> searchPersons(criteria, performer = true)
            OmniSearchSection.PERSON_OTHER -> searchPersons(criteria, composer = false, performer = false)
            OmniSearchSection.NATIONALITY -> searchNationality(criteria)
            OmniSearchSection.TIME_PERIOD -> searchTimePeriod(criteria)
            OmniSearchSection.WORK_TYPE -> searchWorkType(criteria)
            OmniSearchSection.WORK -> searchWork(criteria)
        }
    }
    
    /**
     * Only WORK has an API path, which pages through fetchPagesByQuery. Any other section throws
     * IllegalStateException.
     */
    override suspend fun searchApi(criteria: OmniSearchCriteria): OmniSearchResult = withContext(Dispatchers.IO) {
        when (criteria.section) {
            OmniSearchSection.WORK -> searchLantatoPages(criteria)
            else -> throw IllegalStateException("${criteria.section} not support API search")
        }
    }
    
    /**
     * Runs on the caller's dispatcher and does no repository work. A null or childless folder
     * returns an empty result at once, without going through timed.
     */
    override suspend fun searchFolder(criteria: OmniSearchCriteria, folder: FolderNode<LocalFile>?): OmniSearchResult {
        return if (folder == null || folder.children.isEmpty()) {
            OmniSearchResult(0L, emptyList(), criteria.section)
        } else {
            timed(criteria.section) {
                // Collects every descendant of the folder but not the folder itself, sorted by
                // displayText.
                val flattenFolders = mutableListOf<FolderNode<LocalFile>>().also { flatten ->
                    flattenFolder(flatten, folder)
                }
                
                // Exclusions are matched against stableId, so the ids a caller excludes must be
                // stable ids.
                var result = flattenFolders.filter { node -> node.stableId !in criteria.excludedIds }
                
                if(criteria.query.isNotBlank()) {
                    // The query is stripped of diacritics and lowercased, but searchableText is
                    // matched with a case-sensitive contains, so nodes match only if their
                    // searchableText is stored in the same normalized form.
                    val searchToken = criteria.query.stripDiacritics().lowercase()
                    val tokens = searchToken.splitWhitespace()
                    
                    // A node must contain every token, in any order and anywhere. For example, the
                    // query "Bach Suite" gives the tokens "bach" and "suite", which match "suites
                    // by bach".
                    result = result.filter {node -> tokens.all { rawToken -> node.searchableText.contains(rawToken) } }
                    
                    // Sorting on a Boolean in descending order puts true first, so nodes that
                    // begin with the first token lead. The sort is stable, so each group keeps the
                    // alphabetical order from flattenFolder.
                    result = result.sortedByDescending { node -> node.searchableText.startsWith(tokens.first()) }
                }
                
                result.take(criteria.limit.toInt())
            }
        }
    }
    
    /**
     * Appends a node's children and then recurses into each of them, all into the one shared list.
     * Every call re-sorts that whole list, and the outermost call sorts last, so the final order
     * is by displayText across all depths rather than by tree position.
     */
    private fun flattenFolder(list: MutableList<FolderNode<LocalFile>>, node: FolderNode<LocalFile>) {
        list += node.children
        for (child in node.children) {
            flattenFolder(list, child)
        }
        if (list.size > 1) {
            list.sortBy { item -> item.displayText }
        }
    }
    
    /**
     * Composers and works are each fetched with the full limit, so up to twice the limit can be
     * merged before the final trim.
     */
    private fun searchFavorite(criteria: OmniSearchCriteria) = timed(criteria.section) {
        val allResults = mutableListOf<FavoriteItem>()
        
        // Search all results first
        allResults += favoriteSearchRepository.findComposers(
            query = criteria.query,
            limit = criteria.limit,
            excludePersonIds = criteria.excludedIds
        )
        // The same excludedIds list filters both person ids and page ids.
        allResults += favoriteSearchRepository.findWorks(
            query = criteria.query,
            limit = criteria.limit,
            excludePageIds = criteria.excludedIds
        )
        
        // Sort by date descending (newest first)
        var result = allResults.sortedByDescending { it.updatedAt }
        
        // Sort so items starting with search query come first
        result = result.sortedByDescending { item ->
            item.searchableText.startsWith(criteria.query.stripDiacritics(), ignoreCase = true)
        }
        
        // Take limit at the very end
        result.take(criteria.limit.toInt())
    }
    
    /**
     * Gathers recent items from every requested source with no per-source limit, then orders them
     * together by updatedAt.
     */
    private fun searchRecent(criteria: OmniSearchCriteria, vararg types: SyncType) = timed(criteria.section) {
        val allResults = mutableListOf<com.lantato.data.Item>()
        val query = criteria.query

        // Items with equal updatedAt keep the order in which they were appended here: scores,
        // bookmarks, recordings, set lists, then play lists.
        if (SyncType.SCORE in types) {
            allResults += localFileRepository.findRecentFilesPaged(
                type = ItemType.SCORE,
                query = query,
                excludedIds = criteria.excludedIds
            )
        }
        if (SyncType.BOOKMARK in types) {
            allResults += bookmarkRepository.queryBookmarks(
                query = query,
                excludedIds = criteria.excludedIds
            )
        }
        if (SyncType.RECORDING in types) {
            allResults += localFileRepository.findRecentFilesPaged(
                type = ItemType.RECORDING,
                query = query,
                excludedIds = criteria.excludedIds
            )
        }
        if (SyncType.SET_LIST in types) {
            allResults += setListRepository.searchSetListPage(
                type = ItemType.SCORE,
                query = query,
                excludedItemIds = criteria.excludedIds
            )
        }
        if (SyncType.PLAY_LIST in types) {
            allResults += setListRepository.searchSetListPage(
                type = ItemType.RECORDING,
                query = query,
                excludedItemIds = criteria.excludedIds
            )
        }

        // filterIsInstance runs after take, so any item that is not Searchable still uses up one
        // of the limit's slots, and fewer than limit results can come back.
        allResults.sortedByDescending { it.updatedAt }.take(criteria.limit.toInt()).filterIsInstance<Searchable>()
    }
    
    private fun searchLastVisited(criteria: OmniSearchCriteria) = timed(criteria.section) {
        lastVisitedRepository.search(criteria.query, criteria.limit, criteria.excludedIds)
    }
    
    private fun searchSetLists(criteria: OmniSearchCriteria, type: ItemType) = timed(criteria.section) {
        setListRepository.searchSetLists(
            type = type,
            query = criteria.query,
            limit = criteria.limit,
            excludedItemIds = criteria.excludedIds,
        )
    }
    
    private fun searchLocalFiles(criteria: OmniSearchCriteria) = timed(criteria.section) {
        // Every section other than SCORE maps to RECORDING. Only SCORE and RECORDING are routed
        // here.
        val type = if (criteria.section == OmniSearchSection.SCORE) ItemType.SCORE else ItemType.RECORDING
        localFileRepository.searchFiles(
            type = type,
            query = criteria.query,
            maxCount = criteria.limit,
            excludedIds = criteria.excludedIds,
        )
    }
    
    private fun searchBookmark(criteria: OmniSearchCriteria) = timed(criteria.section) {
        bookmarkRepository.searchBookmarks(
            query = criteria.query,
            maximumResults = criteria.limit,
            excludedIds = criteria.excludedIds,
        )
    }
    
    private fun searchWork(criteria: OmniSearchCriteria) = timed(criteria.section) {
        lantatoSearchRepository.searchPages(
            query = criteria.query,
            limitResult = criteria.limit,
            excludedIds = criteria.excludedIds,
        )
    }
    
    private fun searchAdvancedFilter(criteria: OmniSearchCriteria) = timed(criteria.section) {
        advancedFilterRepository.searchExcludingIds(
            query = criteria.query,
            limit = criteria.limit,
            excludedItemIds = criteria.excludedIds,
        )
    }

    /**
     * Uses timedSearch, the suspending wrapper, where most other handlers use timed.
     */
    private suspend fun searchInstruments(criteria: OmniSearchCriteria) = timedSearch(criteria.section) {
        if (criteria.query.isBlank()) {
            // when query is blank, use a standard set of common instruments as default items.
            val defaultInstruments = arrayOf("Piano", "Violin", "Flute", "Cello", "Clarinet", "Trumpet", "Harp")
            // The default instruments take their names as ids, so a default keeps its id from call
            // to call and one already shown is excluded.
            // Exclusions are applied before the limit so excluded defaults do not use up slots.
            defaultInstruments
                .map { name ->
                    NewInstrument(
                        itemId = name,
                        name = name,
                        quantity = 1
                    )
                }
                .filter { it.itemIdLong !in criteria.excludedIds }
                .take(criteria.limit.toInt())
        } else {
            // A non-blank query goes to the repository, which gets the limit and exclusions
            // directly.
            newInstrumentRepository.searchNewInstruments(
                query = criteria.query,
                limit = criteria.limit,
                excludedItemIds = criteria.excludedIds,
            )
        }
    }
    
    /**
     * Splits the results around numberOfPopularItems: positions below it come from a page-sorted
     * query, later ones from an unsorted query. For example, with 20 popular, 15 displayed and a
     * limit of 10, 15 + 10 > 20 and 15 < 20, so the split branch returns 5 page-sorted people
     * followed by 5 unsorted ones.
     */
    private fun searchPersons(criteria: OmniSearchCriteria, composer: Boolean? = null, performer: Boolean? = null) =
        timed(criteria.section) {
            // The whole requested window lies inside the popular range, e.g. 0 displayed and a
            // limit of 10 with 20 popular.
            if (criteria.numberOfDisplayedItems + criteria.limit <= criteria.numberOfPopularItems) {
                lantatoSearchRepository.searchPersonsFiltered(
                    query = criteria.query,
                    limitResult = criteria.limit,
                    isComposer = composer,
                    isPerformer = performer,
                    sortByPage = true,
                    excludedPersonIds = criteria.excludedIds.toLongArray(),
                )
            } else if (criteria.numberOfDisplayedItems >= criteria.numberOfPopularItems) {
                // The popular range is already fully shown, so only unsorted results remain.
                lantatoSearchRepository.searchPersonsFiltered(
                    query = criteria.query,
                    limitResult = criteria.limit,
                    isComposer = composer,
                    isPerformer = performer,
                    sortByPage = false,
                    excludedPersonIds = criteria.excludedIds.toLongArray(),
                )
            } else {
                // Positive in this branch because displayed < popular. criteria.limit - topLimit
                // is also positive, because displayed + limit > popular.
                val topLimit = criteria.numberOfPopularItems - criteria.numberOfDisplayedItems
                val topList = lantatoSearchRepository.searchPersonsFiltered(
                    query = criteria.query,
                    limitResult = topLimit,
                    isComposer = composer,
                    isPerformer = performer,
                    sortByPage = true,
                    excludedPersonIds = criteria.excludedIds.toLongArray(),
                )
                // The ids from the first query are added to the second query's exclusions, so the
                // unsorted tail does not repeat people already in the top list.
                val topIds = topList.map { it.id }.toLongArray()
                topList + lantatoSearchRepository.searchPersonsFiltered(
                    query = criteria.query,
                    limitResult = criteria.limit - topLimit,
                    isComposer = composer,
                    isPerformer = performer,
                    sortByPage = false,
                    excludedPersonIds = criteria.excludedIds.toLongArray() + topIds
                )
            }
        }
    
    private fun searchNationality(criteria: OmniSearchCriteria) = timed(criteria.section) {
        lantatoSearchRepository.searchNationalities(
            query = criteria.query,
            limitResult = criteria.limit,
            excludedIds = criteria.excludedIds,
        )
    }
    
    private fun searchTimePeriod(criteria: OmniSearchCriteria) = timed(criteria.section) {
        lantatoSearchRepository.searchTimePeriods(
            query = criteria.query,
            limitResult = criteria.limit,
            excludedIds = criteria.excludedIds,
        )
    }
    
    private fun searchWorkType(criteria: OmniSearchCriteria) = timed(criteria.section) {
        lantatoSearchRepository.searchGenres(
            query = criteria.query,
            limitResult = criteria.limit,
            excludedIds = criteria.excludedIds,
        )
    }
    
    /**
     * Fetches pages 0, 1, 2 and so on until enough new items are collected or a page comes back
     * empty.
     */
    private suspend fun searchLantatoPages(criteria: OmniSearchCriteria) = timedSearch(criteria.section) {
        // A mutable copy, so ids taken here can be added without touching criteria.excludedIds.
        val excluded = criteria.excludedIds.toMutableList()
        val result = mutableListOf<LantatoPage>()
        
        var page = 0
        // For example, with a limit of 10: page 0 returns 8 items, 2 of them excluded, leaving 6.
        // Page 1 then adds 8 more for 14, and the loop stops.
        while (result.size < criteria.limit) {
            val items = lantatoSearchRepository.fetchPagesByQuery(criteria.query, page)
            page++
            
            if (items.isEmpty()) break
            
            val newItems = items.filter { it.id !in excluded }
            // Taken ids join the exclusions, so an item that shows up again on a later page is not
            // added twice.
            excluded += newItems.map { it.id }
            result += newItems
        }
        
        // Trims the overshoot from the last page, e.g. 14 down to 10.
        result.take(criteria.limit.toInt())
    }
}
