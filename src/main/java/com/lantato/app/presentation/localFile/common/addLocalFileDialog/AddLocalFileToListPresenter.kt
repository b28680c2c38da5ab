/*
 * Drives a dialog for picking playable local files and bookmarks of one item type and passing them
 * to an add-to-list listener. Items are loaded once into items, and each search filters that list,
 * off the main thread for non-empty queries, then pushes the matches into searchResults for the
 * view. Selection is kept in each item's isSelected flag and mirrored by id in selectedIds. The
 * flag decides what confirmSelection sends, and the id set keeps selected entries visible while
 * filtering.
 */
package com.lantato.app.presentation.localFile.common.addLocalFileDialog

import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.setlist.AddItemToListListener
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFile
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState

@InjectViewState
class AddLocalFileToListPresenter @Inject constructor(
        private val addItemToListListener: AddItemToListListener,
        private val scoreInteractor: LocalFileInteractor
) : BasePresenter<AddLocalFileToSetListView>() {

    /**
     * Must be set before doNothing runs, or loadItems throws.
     */
    lateinit var itemType: ItemType
    private val items = mutableListOf<ScoreLike>()
    private val searchResults = mutableListOf<ScoreLike>()
    /**
     * Lets the background filter check selection from a snapshot of ids instead of reading the
     * flags on the items.
     */
    private val selectedIds = mutableSetOf<Long>()
    /**
     * Holds the running search so that the next query can cancel it.
     */
    private var searchJob: Job? = null

    override suspend fun doNothing() {
        super.doNothing()
        // Clearing first means a repeated load replaces the entries rather than duplicating them,
        // and the empty search that follows shows the whole list.
        items.clear()
        items.addAll(loadItems())
        search("")
    }

    private suspend fun loadItems(): List<ScoreLike> {
        viewState.setLoading(true)
        val loadedItems = scoreInteractor.getLocalFilesWithBookmarksByType(itemType)
                .filter { it.isPlayable }
        viewState.setLoading(false)
        return loadedItems
    }

    fun confirmSelection() {
        // Reads the per-item flag, so the result keeps load order and includes selected items
        // hidden by the current search.
        val selectedItems = items.filter { it.isSelected }
        addItemToListListener.onScoreLikesAdded(selectedItems)
        viewState.closeDialog()
    }

    fun toggleSelection(item: ScoreLike) {
        item.isSelected = !item.isSelected
        if (item.isSelected) selectedIds.add(item.id)
        else selectedIds.remove(item.id)
    }

    private suspend fun searchItems(query: String): List<ScoreLike> {
        // An empty query skips filtering and returns the live list itself.
        if (query.isEmpty()) return items
        return filterMatching(query)
    }

    // Matching bookmarks keep their file visible, matching files keep their bookmarks; selected items always stay.
    private suspend fun filterMatching(query: String): List<ScoreLike> {
        // Copies are taken on the calling thread so the worker never reads the live collections.
        val items = this.items.toList()
        val selectedIds = this.selectedIds.toSet()
        return withContext(Dispatchers.Default) {
        val foundIds = mutableSetOf<Long>()
        for (item in items) {
            when (item) {
                is Bookmark -> {
                    if (item.matchesQuery(query) || item.id in selectedIds) {
                        // A matching bookmark also brings in its parent file, so a hit on bookmark
                        // 7 of file 3 gives the set {3, 7}.
                        foundIds.add(item.localFile.id)
                        foundIds.add(item.id)
                    }
                }
                is LocalFile -> {
                    if (item.matchesQuery(query)) {
                        foundIds.add(item.id)
                        foundIds.addAll(item.bookmarks.map(Bookmark::id))
                    }
                    // A selected file that doesn't match stays visible on its own, without its
                    // bookmarks.
                    if (item.id in selectedIds) {
                        foundIds.add(item.id)
                    }
                }
            }

        }
        // Filtering the snapshot, rather than collecting the items as they are found, keeps the
        // original order.
        items.filter { it.id in foundIds }
        }
    }

    fun search(query: String) {
        searchJob?.cancel()
        searchJob = launch {
            // Each search cancels the previous one and replaces its results.
            val found = searchItems(query)
            searchResults.clear()
            searchResults.addAll(found)
            viewState.updateList(searchResults)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Replaces the callback with a no-op, so anything added after destruction goes nowhere.
        addItemToListListener.onScoreLikesAdded = { }
    }
}
