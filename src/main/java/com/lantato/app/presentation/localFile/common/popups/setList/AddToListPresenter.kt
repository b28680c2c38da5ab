/*
 * Drives a popup that adds scores and set lists, given by id, to set lists, either by ticking
 * existing editable lists or by creating a new one. onFirstViewAttach subscribes to the observed
 * set lists. Each emission rebuilds allSetLists, restores ticks from selectedIds, sorts the lists
 * and reapplies the last query. saveSelection and createSetList load the items, write them out,
 * then close the popup.
 */
package com.lantato.app.presentation.localFile.common.popups.setList

import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListMode.ADD_TO
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListMode.CREATE
import com.lantato.core.ext.common.toSortKey
import com.lantato.data.ItemType
import com.lantato.data.db.SetList
import com.lantato.data.repository.SetListRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class AddToListPresenter @Inject constructor(
    private val setListInteractor: SetListInteractor,
    private val localFileInteractor: LocalFileInteractor,
    private val setListRepository: SetListRepository,
) : BasePresenter<AddToListView>() {

    /**
     * All three must be set before the view first attaches, since onFirstViewAttach and both save
     * paths read them.
     */
    lateinit var itemType: ItemType
    lateinit var scoreLikeIds: LongArray
    lateinit var listIds: LongArray

    private var mode: AddToListMode = ADD_TO
    private val allSetLists = mutableListOf<SetList>()
    private var query: String = ""
    /**
     * Kept apart from allSetLists so ticks survive each new emission.
     */
    private val selectedIds = mutableSetOf<Long>()

    private fun setMode(mode: AddToListMode) {
        this.mode = mode
        viewState.setMode(mode)
    }

    /**
     * In CREATE mode, back returns to the list picker instead of closing the popup.
     */
    fun onBack() {
        when (mode) {
            ADD_TO -> viewState.performBackPressed()
            CREATE -> setMode(ADD_TO)
        }
    }

    fun showCreateMode() {
        setMode(CREATE)
    }

    fun filter(query: String) {
        this.query = query
        val list = if (query.isEmpty()) {
            allSetLists
        } else {
            // Selected lists stay visible regardless of the query
            allSetLists.filter { it.isSelected || it.name.contains(query, true) }
        }
        viewState.setList(list)
    }

    fun saveSelection(): Job = launch {
        // Ticks are read from the SetList objects that setListSelected updates.
        val selectedListIds = allSetLists.filter { it.isSelected }.map { it.id }.toLongArray()
        setListRepository.setAddToIds(itemType, selectedListIds)
        val scores = localFileInteractor.getScoresByIds(scoreLikeIds)
        val setLists = setListRepository.getByIdArray(listIds)
        val selectedLists = setListRepository.getByIdArray(selectedListIds)
        // Every chosen list receives all loaded scores and source lists before a single sync call.
        selectedLists.forEach { setList ->
            setList.addItems(scores)
            setList.addSetLists(setLists)
        }
        setListInteractor.syncSetLists(selectedLists)

        viewState.closePopup()
    }

    fun setListSelected(list: SetList, isSelected: Boolean) {
        list.isSelected = isSelected
        if (isSelected) {
            selectedIds.add(list.id)
        } else {
            selectedIds.remove(list.id)
        }
    }

    fun updateCreateButton(listName: String) {
        // Names made only of whitespace keep the create button disabled.
        viewState.setCreateEnabled(listName.isNotBlank())
    }

    override fun onFirstViewAttach() {
        subscribeObservable(setListInteractor.observeSetLists(itemType, listIds)) {
            allSetLists.clear()
            // Lists that are not editable are dropped, so they can never be ticked.
            allSetLists.addAll(it.filter { setList -> setList.isEditable })
            allSetLists.forEach { setList ->
                setList.isSelected = setList.id in selectedIds
            }
            // The lists are sorted before filter(query) runs, so filtered results keep name order.
            allSetLists.sortBy { setList -> setList.name.toSortKey() }
            filter(query)
        }
        // Pushes the current mode so a newly attached view matches it.
        viewState.setMode(mode)
    }

    fun createSetList(name: String): Job = launch {
        setListInteractor.createSetList(
            name,
            itemType,
            localFileInteractor.getScoresByIds(scoreLikeIds),
            setListRepository.getByIdArray(listIds),
        )
        viewState.closePopup()
    }
}
