/*
 * Drives the add-to-set-list dialog: search asks the repository for lists of listType, excluding
 * excludeId, and sends the results, merged with the user's selections, to the view.
 * toggleSelection keeps selectedItems across searches, and submit hands them to
 * addItemToListListener and closes the dialog. listType must be assigned before the first search
 * runs.
 */
package com.lantato.app.presentation.localFile.common.addSetListDialog

import com.lantato.app.domain.setlist.AddItemToListListener
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.core.ext.common.toSortKey
import com.lantato.data.ItemType
import com.lantato.data.db.SetList
import com.lantato.data.repository.SetListRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState

@InjectViewState
class AddSetListToListPresenter @Inject constructor(
    private val addItemToListListener: AddItemToListListener,
    private val setListRepository: SetListRepository
) : BasePresenter<AddSetListToListView>() {

    var excludeId: Long = 0
    lateinit var listType: ItemType
    private var items: List<SetList> = emptyList()
    private val selectedItems: MutableSet<SetList> = mutableSetOf()
    private var searchJob: Job? = null

    override suspend fun doNothing() {
        super.doNothing()
        search("")
    }

    private fun updateList() {
        // Selected lists stay visible even when the current query doesn't match them: with results
        // [A, B] and selection {C}, the view gets A, B and C ordered by sort key, and only C is
        // marked selected.
        val items = (items + selectedItems)
            .distinctBy { it.id }
            .sortedBy { it.name.toSortKey() }
            .onEach {
                it.isSelected = selectedItems.any { selectedList -> selectedList.id == it.id }
            }
        viewState.updateList(items)
    }

    private suspend fun queryLists(query: String) = withContext(Dispatchers.IO) {
        setListRepository.searchSetLists(listType, query, Long.MAX_VALUE, setOf(excludeId))
    }

    fun submit() {
        addItemToListListener.onSetListsAdded(selectedItems.toList())
        viewState.closeDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset the callback to a no-op
        addItemToListListener.onSetListsAdded = {}
    }

    fun toggleSelection(item: SetList) {
        item.isSelected = !item.isSelected
        if (item.isSelected)
            selectedItems.add(item)
        else
            selectedItems.removeIf { it.id == item.id }
    }

    fun search(text: String) {
        // Cancelling the previous search stops an older, slower query from overwriting newer
        // results.
        searchJob?.cancel()
        searchJob = launch {
            items = queryLists(text)
            updateList()
        }
    }

}
